/*
 * Serializable article record with times, title and tag strings, third-party source fields, HTML
 * body and media fields, a recommend flag, status and comment count.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class ToolNewVO implements Serializable {
    public Integer id = 0;
    public Long createdTime = 0l; // 创建时间
    public Long modifiedTime = 0l; // 最后更新日期
    public String imageList = "";// 内容图片列表
    public String tag = "";// 标签
    public String title = "";// 文章标题
    public String source = "";// 来源
    public String videoUrl = "";// 视频链接
    public String htmlTitle = "";// 文章标题前端展示
    /**
     * Typed as Object with a string default, so it may hold any deserialized shape; check its type
     * before casting.
     */
    public Object htmlLinks = "";
    public Object htmlVideos = "";
    public String thirdFrom = ""; // 来自第三方网站名称
    public String thirdId = "";// 第三方网站文章 id
    public String thirdUrl = "";// 第三方网站文章URL地址
    public String htmlBody;// HTML文本
    public Boolean isRecommend = false;// 是否首页推荐
    public String status = "";// 文章状态
    public Integer commentCount = 0;// 评论条数
    public Long publishTime = 0l;
    public List<HtmlImg> htmlImgs;
}
