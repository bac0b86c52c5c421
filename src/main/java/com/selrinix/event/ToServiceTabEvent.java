/*
 * A marker class without state; every instance is identical.
 */
package com.selrinix.event;

public class ToServiceTabEvent {
}
