/*
 * Holds one entry of the place tree, with its child entries in list. code and name start as empty
 * strings rather than null, so a default-built entry gives non-null text.
 */
package com.jalvedex.provincewheel;

import java.util.List;

/**
 * 省/市/区：code、name，list 为下一级（区县没有下一级）。
 */
public class LocationDTO {
    private String code = "";
    private String name = "";
    /**
     * Stays null until setList is called, which is also the state a district keeps.
     */
    private List<LocationDTO> list;

    public LocationDTO() {
    }

    public LocationDTO(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LocationDTO> getList() {
        return list;
    }

    public void setList(List<LocationDTO> list) {
        this.list = list;
    }
}
