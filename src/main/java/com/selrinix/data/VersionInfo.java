/*
 * Serializable record of one app release: a version name and numeric versionCode, the platform, a
 * download URL and update text, with mustUpdate and isDeleted held as integers and the timestamps
 * as strings.
 */
package com.selrinix.data;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public Long id = Long.valueOf(0L);
	public Integer platform = Integer.valueOf(0);
	public String version = "";
	public Integer versionCode = Integer.valueOf(0);
	public String createdTime = "";
	public String appName = "";
	public String appPackage = "";
	public String downloadUrl = "";
	public String updateContent = "";
	public Integer mustUpdate = Integer.valueOf(0);
	public String modifiedTime = "";
	public Integer isDeleted = Integer.valueOf(0);
}
