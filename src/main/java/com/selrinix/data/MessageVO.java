/*
 * Serializable message record whose constructor sets every field to zero, 0L or an empty string.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MessageVO implements Serializable {

    public MessageVO() {

        id = 0;
        modifiedTime = 0l;
        title = "" ;
        orderNo = "";
        content = "" ;
        img = "" ;
        informationUrl = "" ; //:"跳转链接"，
        biz = "";
    }

    public  Integer id ;
    public  Long modifiedTime ;
    public  String title ;
    public  String orderNo ;
    public  String content ;
    public  String img ;
    public  String informationUrl ; //:"跳转链接"，
    /**
     * biz is a free string; no codes for it are defined here.
     */
    public String biz ; // 业务类型
}
