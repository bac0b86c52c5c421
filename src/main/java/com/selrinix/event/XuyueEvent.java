/*
 * Holds one public boolean result, set from the constructor argument.
 */
package com.selrinix.event;

public class XuyueEvent {

    public boolean result;

    public XuyueEvent(boolean result) {
        this.result = result;
    }
}
