/*
 * Serializable pair of cause and type strings, both empty by default.
 */
package com.selrinix.data;

import java.io.Serializable;

public class MsgBiz implements Serializable {

    public String cause = "";

    public String type = "";


}
