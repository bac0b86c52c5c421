/*
 * A marker class without fields; an instance carries nothing but its class.
 */
package com.selrinix.event;

public class UpdateReservationEvent {
}
