/*
 * Serializable record of a Long time, two int fields ycqDay and jlYcqDay, and a selected flag, all
 * zero or false by default.
 */
package com.selrinix.data;

import java.io.Serializable;

public class GalleryData implements Serializable {

    public Long time =0l;;//生成图片的dayBegin
    public int ycqDay=0;
    public int jlYcqDay=0 ;
    public boolean selected =false; //是否选中
    public GalleryData() {
    }

    public GalleryData(Long time, int ycqDay, int jlYcqDay, boolean selected) {
        this.time = time;
        this.ycqDay = ycqDay;
        this.jlYcqDay = jlYcqDay;
        this.selected = selected;
    }
}
