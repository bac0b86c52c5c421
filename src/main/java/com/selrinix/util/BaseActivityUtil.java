/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.selrinix.util;

public class BaseActivityUtil {}
