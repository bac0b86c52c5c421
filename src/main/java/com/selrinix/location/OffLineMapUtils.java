/*
 * Returns the path of amapsdk/offlineMap on external storage, ending in "/", and creates any
 * missing folder on the way. When external storage is not mounted it returns an empty string
 * instead.
 */
package com.selrinix.location;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class OffLineMapUtils {

	public static String getSdCacheDir(Context context) {

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			//获取Android存储器这个文件夹路径
			File fileExternal = Environment.getExternalStorageDirectory();
			//在该文件路径下创建一个子文件夹，命名为amapsdk
			File fileAmapSdkRootDir = new File(fileExternal,"amapsdk");
			if(!fileAmapSdkRootDir.exists()){
				
				// mkdir makes one level only, so the parent folder has to exist before offlineMap
				// is created inside it.
				fileAmapSdkRootDir.mkdir();
			}
			//在amapsdk这个文件夹下面再创建一个文件夹offlineMap
			File fileOffLineMapDir = new File(fileAmapSdkRootDir,"offlineMap");
			if(!fileOffLineMapDir.exists()){
				fileOffLineMapDir.mkdir();
			}
			//返回路径
			return fileOffLineMapDir.toString()+"/";
		}
		// Callers get an empty string, not null, when storage is unavailable.
		return "";
	}

}
