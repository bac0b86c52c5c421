/*
 * A serializable city record whose fields default to empty strings.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 城市：code 为城市编码，name 为显示的城市名
 */
public class CityDTO implements Serializable {
    public String code = "";
    public String name = "";
}
