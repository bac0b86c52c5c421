/*
 * Serializable service summary whose fields, including id and price, are all strings that start
 * null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ServiceDTO implements Serializable {
    public String img_url;
    public String id;
    public String name;
    public String summary;
    public String h5_url;
    public String price;
}
