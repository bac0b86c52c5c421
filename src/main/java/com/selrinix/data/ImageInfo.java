/*
 * Serializable image reference; the only constructor sets localPath, resourceId defaults to -1 and
 * type to 0.
 */
package com.selrinix.data;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String localPath;
    public int resourceId =-1  ;
    public int type ;

    public  ImageInfo(String _path){
       localPath  = _path ;
    }
}
