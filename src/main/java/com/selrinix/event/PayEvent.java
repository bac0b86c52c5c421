/*
 * An empty class that carries no data beyond its own type.
 */
package com.selrinix.event;

public class PayEvent {
}
