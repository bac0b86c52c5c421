/*
 * An empty type with no state; any two instances are interchangeable.
 */
package com.selrinix.event;

public class ChangeOrderStatusEvent {
}
