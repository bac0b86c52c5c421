/*
 * Serializable status record for an order and its reservation. Every boxed field starts at an
 * empty string, zero or false, so a new instance holds no nulls until a field is assigned.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MyYsStatus implements Serializable {
    public String status = "";
    public Long userServiceId = 0L;
    public Long reservationId = 0L;
    public String orderNo = "";
    public Long expectedBirthDate = 0L;
    public String img = "";
    public String serviceName = "";
    public int babyCount = 0;
    public int timeLen = 0;
    public String url = "";
    public Long orderCreatedTime = 0L;
    public Boolean isBirth = false;
}
