package com.selrinix.data;

import java.io.Serializable;

/**
 * 护理课程分类id 和名称
 */
public class HlfwCate implements Serializable {


    /** 护理课程分类id   */
    public String category_id ;
    /** 护理课程分类名称 */
    public String category_name ;

}
