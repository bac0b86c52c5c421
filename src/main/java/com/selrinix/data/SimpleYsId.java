/*
 * Wrapper holding a single int yuesaoId, which defaults to zero.
 */
package com.selrinix.data;

public class SimpleYsId {
    public int yuesaoId;
}
