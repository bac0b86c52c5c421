/*
 * Serializable record of contact, location, price, service and store details, all held as strings,
 * lat, lng and costs included, except the int service_type, which defaults to 0 while the strings
 * start null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class YuyueDetail implements Serializable {
    public String distance;
    public String address;
    public String phone;
    public String lat;
    public String lng;
    public String name;
    public String price;
    public String service_name;
    public String distance_cost;
    public String time_cost;
    public String map_address;
    public String service_date;
    public String store_name;
    public String store_telephone;
    public String store_address;
    public int service_type;

}
