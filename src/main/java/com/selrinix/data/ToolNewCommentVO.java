/*
 * Serializable comment on an article, with the commenter's id, name and logo and the comment text.
 * It also holds a second set of review id, uid, name and comment fields, plus an approve count,
 * times and a deleted flag.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ToolNewCommentVO implements Serializable {
    public Integer id = 0; // 评论id
    public Integer newId = 0; // 文章id
    public String type = ""; // 评论类型
    public Integer uid = 0;
    public String comment = "";
    public String name = "";
    public String logo = "";
    public Integer reviewId = 0;
    public Integer reviewUid = 0;
    public String reviewName = "";
    public String reviewComment = "";
    public Long createdTime = 0l;
    public Long modifiedTime = 0l;
    public Integer approveCount = 0;
    public Boolean isDeleted = false;
}
