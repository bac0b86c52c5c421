/*
 * Shop detail view with coordinates, hours, amenity flags, counts and score; unlike Shop, it is
 * not Serializable. The imgs and cats lists start null, while every other field starts at zero,
 * false or an empty string.
 */
package com.selrinix.data;

import java.util.List;

public class ShopDetailDTO {
    public Integer id = 0;

    public String name = "";

    public String logo = "";

    public String tel = "";

    public Double lat = 0.0;

    public Double lng = 0.0;

    public String businessHours = "";

    public Boolean hasPark = false;

    public Boolean hasWifi = false;

    public Boolean hasTea = false;

    public Boolean hasPayCard = false;

    public Double distance = 0.0;

    public Integer serviceTimes = 0;

    public String address = "";

    public Integer rateTimes = 0;

    public Integer serviceCount = 0;

    public Double score = 0.0;

    public List<String> imgs;

    public List<ServiceCatDTO> cats;

}
