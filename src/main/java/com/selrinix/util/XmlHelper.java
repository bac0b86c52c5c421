/*
 * Declares an empty utility class that has no members.
 */
package com.selrinix.util;

public class XmlHelper {
}
