/*
 * Holds a single public tab index, set by its constructor.
 */
package com.selrinix.event;

public class ChangeMainTabEvent {

    public int tabPosition;

    public ChangeMainTabEvent(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
