/*
 * Serializable counts whose fields share the names of the OrderListV2DTO.OrderTabStatus values,
 * each an int starting at zero.
 */
package com.selrinix.data;

import java.io.Serializable;

public class UserStatusCount implements Serializable {
    public int WAIT_USE = 0;
    public int WAIT_RATE = 0;
    public int WAIT_PAY = 0;
    public int ALL = 0;
}
