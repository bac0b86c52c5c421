/*
 * Serializable log entry pairing a millisecond timestamp with a text description.
 */
package com.selrinix.data;

import java.io.Serializable;

public class OrderLogDTO implements Serializable {

    public Long time = 0L;  //时间  毫秒
    public String desc = "";  //描述
}
