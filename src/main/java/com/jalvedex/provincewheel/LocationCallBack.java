/*
 * Receives the chosen province, city and district entries, in that order.
 */
package com.jalvedex.provincewheel;

/**
 * 省市区选择框点“确定”后的回调。
 */
public interface LocationCallBack {
    void clickSure(LocationDTO province, LocationDTO city, LocationDTO district);
}
