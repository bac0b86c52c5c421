/*
 * Serializable shop summary held by ServiceDetailDTO, with contact details, distance and amenity
 * flags. extServices has no initializer and stays null until set.
 */
package com.selrinix.data;

import java.io.Serializable;
import java.util.List;

public class Shop implements Serializable {
    public Integer id = 0;

    public String name = "";

    public Double distance = 0.0;

    public String businessHours = "";

    public String address = "";

    public String tel = "";

    public String logo = "";

    public Boolean hasPark = false;

    public Boolean hasWifi = false;

    public Boolean hasTea = false;

    public Boolean hasPayCard = false;

    public List<String> extServices;

}
