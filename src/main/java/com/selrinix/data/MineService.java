/*
 * Serializable service record that holds its ids and dates as strings and its flags, such as
 * is_store, as ints; the strings start null.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MineService implements Serializable {
    public String id;
    public int status ;
    public int cate;
    public String score ;
    public int service_type ;
    public String service_type_id;
    public String name ;
    /** 预约成功时间  */
    public String appointment_date;

    public String appointment_id ;
    /** 使用时间  */
    public String used_date ;
    /** 到期时间  */
    public String expiry_date ;
    public int surplus_times = 0 ;
    public int is_store = 0 ;

}
