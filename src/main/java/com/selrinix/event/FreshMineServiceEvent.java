/*
 * Has one public boolean result, left false unless its creator assigns it.
 */
package com.selrinix.event;

public class FreshMineServiceEvent {

    public boolean result;
}
