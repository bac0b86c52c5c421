/*
 * A marker class without fields, constructed through the implicit default constructor.
 */
package com.selrinix.event;

public class EditToolsEvent {
}
