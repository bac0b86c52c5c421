/*
 * Serializable record of six strings, with is_video and view_count held as text, all initially
 * null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class Hlfw implements Serializable {

    /**
     * 护理服务id
     */
    public String id ;
    public String name ;
    public String img_url ;
    public String h5_url  ;
    public String is_video ;// 是否是视频
    public String view_count ;// 查看人数


}
