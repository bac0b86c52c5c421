/*
 * Has a single public boolean result field and no explicit constructor.
 */
package com.selrinix.event;

public class FreshMineOrderEvent {

    public boolean result;
}
