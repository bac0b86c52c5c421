/*
 * An empty class with no data, distinguished only by its type.
 */
package com.selrinix.event;

public class TokenEvent {
}
