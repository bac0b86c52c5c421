/*
 * Serializable rating record with reviewer name and image, shop name, a start and end time, an
 * integer score, text content and image fields.
 */
package com.selrinix.data;

import java.io.Serializable;

public class RateInfoDTO implements Serializable {

    private static final long serialVersionUID = -976243599711328893L;

    public String name = "";
    public String imgUrl = "";
    public String shopName = "";

    public Long startTime = 0L;
    public Long endTime = 0L;

    public Integer score = 0;
    public String content = "";
    public String appraise = "";
    public String imgs = "";

}
