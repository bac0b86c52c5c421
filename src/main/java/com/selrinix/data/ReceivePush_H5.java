/*
 * Serializable payload with a single url string, null until set.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ReceivePush_H5 implements Serializable {
    public String url;
}
