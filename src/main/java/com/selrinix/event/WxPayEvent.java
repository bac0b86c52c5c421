/*
 * Keeps a reference to one android.os.Message, passed to the constructor.
 */
package com.selrinix.event;

import android.os.Message;

public class WxPayEvent {
    public Message msg;

    public WxPayEvent(Message msg) {
        this.msg = msg;
    }
}
