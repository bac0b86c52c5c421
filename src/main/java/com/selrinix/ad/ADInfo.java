/*
 * Holds one banner slide as plain strings that start empty rather than null: image url, caption,
 * h5 url, a type code and a JSON param string.
 */
package com.selrinix.ad;

public class ADInfo {

	String id = "";

	String url = "";

	String h5Url = "";

	String content = "";

	private String param = "";
	private String type = "";
	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	/**
	 * The accessor pair uses the h5_url spelling while the field it reads and writes is h5Url.
	 */
	public String getH5_url() {
		return h5Url;
	}

	public void setH5_url(String h5_url) {
		this.h5Url = h5_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
