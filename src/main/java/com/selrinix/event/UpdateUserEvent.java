/*
 * An empty type with no fields; only the class identity tells instances apart.
 */
package com.selrinix.event;

public class UpdateUserEvent {
}
