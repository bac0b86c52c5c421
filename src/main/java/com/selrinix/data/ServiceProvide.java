/*
 * Serializable record of a servant's name and image, the service name, counts and score, all
 * stored as strings that default to empty.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ServiceProvide implements Serializable {
    public String servant_name = "";
    public String servant_img_url = "";
    public String service_name = "";
    public String servant_service_times = "";
    public String service_times = "";
    public String servant_score = "";
}
