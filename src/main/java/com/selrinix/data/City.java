/*
 * Empty class with no fields or methods; it does not implement Serializable.
 */
package com.selrinix.data;

public class City {
}
