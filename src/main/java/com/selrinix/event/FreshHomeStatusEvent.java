/*
 * Holds one mutable boolean result, false by default until a caller sets it.
 */
package com.selrinix.event;

public class FreshHomeStatusEvent {

    public boolean result;
}
