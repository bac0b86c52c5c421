/*
 * Serializable banner record whose public fields all default to empty strings or zero, so none
 * starts null.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * BannerEntity
 */
public class Banner implements Serializable {
    public String img_url = "";
    public String id = "";
    public Long cat = 0l;
    public Long productId = 0l;
    public String h5_url = "";
    public String name = "";
    /**
     * 分页类型
     */
    public String type = "";
    /**
     * 分页类型参数
     */
    public String param = "";

    public Banner() {

    }

    /**
     * Sets only img_url; every other field keeps its default.
     */
    public Banner(String _img_url) {
        img_url = _img_url;
    }
}
