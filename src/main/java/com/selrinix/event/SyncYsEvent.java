/*
 * Has no fields or methods, so the type itself is the whole message.
 */
package com.selrinix.event;

public class SyncYsEvent {
}
