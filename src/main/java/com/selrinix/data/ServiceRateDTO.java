/*
 * Serializable service review. Score is a Double, and every field, including imgs, starts null.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class ServiceRateDTO implements Serializable {
    public String head;     //用户头像
    public String name;     //用户名
    public Long createTime;
    public Double score;
    public String content;
    public List<String> imgs;
}
