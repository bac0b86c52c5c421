/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.selrinix.xsw_bean;

public class ServiceBean  {
}
