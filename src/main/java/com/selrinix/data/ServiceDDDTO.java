/*
 * Serializable place record. Its snake_case strings stay null until set, while the primitive id
 * and distance default to zero.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ServiceDDDTO implements Serializable {
    public int id;
    public String img_url;
    public String name;
    public String address;
    public String open_time;
    public String telephone;
    public float distance;
}
