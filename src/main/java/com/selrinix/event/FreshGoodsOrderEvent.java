/*
 * Carries one public boolean result, which stays false unless a caller assigns it.
 */
package com.selrinix.event;

public class FreshGoodsOrderEvent {

    public boolean result;
}
