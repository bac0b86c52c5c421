/*
 * Serializable service listing entry with prices, shop, category, rating and distance. Inner
 * classes hold constants for the type and serviceType fields.
 */
package com.selrinix.data;

import java.io.Serializable;

public class Service implements Serializable {
    public Double oriPrice = 0.0;
    public Double price = 0.0;
    public Integer id = 0;
    public String shopName = "";
    public String name = "";
    public Integer shopId = 0;
    public Integer catId = 0;
    public String type = "";
    public Boolean hasRedPaper = false;
    public String icon = "";
    public Double score = 0.0;
    public Double distance = 0.0;
    public String serviceType = "";   //见ServiceType

    /**
     * Constants for the type field. Inner classes may declare them because they are compile-time
     * constants.
     */
    public class Type {
        public static final String ALL = "ALL";
        public static final String SHOP = "SHOP";
        public static final String DOOR = "DOOR";
    }

    public class ServiceType {
        public static final String SERVICE = "SERVICE"; //单项服务
        public static final String YUESAO = "YUESAO"; //	月嫂服务
    }


}
