/*
 * Has no fields or methods; instances differ only by their class.
 */
package com.selrinix.event;

public class ChangeFavEvent {
}
