/*
 * A stateless type with only the implicit no-argument constructor.
 */
package com.selrinix.event;

public class ToShopTabEvent {
}
