/*
 * Serializable pair of an int image value and a title, with an empty constructor and a full one.
 */
package com.selrinix.data;

import java.io.Serializable;

public class EmptyInfo implements Serializable {

    public int imgResource;
    public String title;

    public EmptyInfo() {
    }

    public EmptyInfo(int imgResource, String title) {
        this.imgResource = imgResource;
        this.title = title;
    }


}
