/*
 * Serializable standard record; its times are strings, and ownStringItems stays null until
 * assigned.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格 颜色： 尺寸：
 */
public class MallProductStandardVO  implements Serializable {

public Integer id = 0 ;// 规格id，用于提交购买使用
public Integer stan = 0 ;
public String createdTime = "" ;
public String modifiedTime = "" ;
public String name = "" ;
public List<String> ownStringItems ;// 手动添加的 items

}
