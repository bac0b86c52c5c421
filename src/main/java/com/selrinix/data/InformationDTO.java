/*
 * A plain bean for one article, with a getter and setter per field; it is Serializable so it can
 * be stored in a Bundle or Intent.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯文章
 */
public class InformationDTO implements Serializable {
    /**
     * id is a boxed Integer and stays null until set, while the two counts are primitives that
     * default to 0.
     */
    private Integer id;
    private String title;
    private String thumbPath;
    private String source;
    private String infoDetailsUrl;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<String> tagList;
    private int collectionCount;
    private int viewCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInfoDetailsUrl() {
        return infoDetailsUrl;
    }

    public void setInfoDetailsUrl(String infoDetailsUrl) {
        this.infoDetailsUrl = infoDetailsUrl;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
