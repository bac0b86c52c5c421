/*
 * Serializable holder of expert advice, level and service descriptions; all fields start null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class YuesaoGoodsVO implements Serializable {
    public String expertAdvice;//专家建议
    public Integer level;//等级
    public String specialServices;//特色服务
    public String doorServices;//上门服务
}
