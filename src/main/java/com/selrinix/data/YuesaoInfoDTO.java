/*
 * Serializable bean whose private fields are reached only through snake_case getter and setter
 * pairs, with no other logic. Counts, level and score are held as strings, while the start and end
 * times are Long values that default to 0.
 */
package com.selrinix.data;

import java.io.Serializable;

public class YuesaoInfoDTO implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable while the fields remain compatible.
	 */
	private static final long serialVersionUID = 3229394848082821762L;
	/**
	 * The defaults are non-empty sample values rather than empty strings, so an unset instance
	 * looks filled in; numeric text must be parsed by callers, for example "5.0" for score.
	 */
	private String yuesao_id ="0";// 月嫂ID
	private String name ="test";// 姓名
	private String img_url ="";// 头像
	private String level ="1";// 级别
	private String service_days ="0";// 出勤天数
	private String score="5.0";// 评分
	private String phone = "13000000000";
	private String current_service_days="100";//保存当前服务月服务的天数
	private String surplus_days ="20";//保存当前服务月离服务到期的天数
	private Long start_time = 0L;
	private Long end_time = 0L;
	/**
	 * The only field without an initializer, so getH5_url returns null until setH5_url is called.
	 */
	private String h5_url;

	public String getCurrent_service_days() {
		return current_service_days;
	}
	public Long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Long end_time) {
		this.end_time = end_time;
	}

	public Long getStart_time() {
		return start_time;
	}

	public void setStart_time(Long start_time) {
		this.start_time = start_time;
	}

	public String getH5_url() {
		return h5_url;
	}

	public void setH5_url(String h5_url) {
		this.h5_url = h5_url;
	}

	public void setCurrent_service_days(String current_service_days) {
		this.current_service_days = current_service_days;
	}

	public String getSurplus_days() {
		return surplus_days;
	}
	public void setSurplus_days(String surplus_days) {
		this.surplus_days = surplus_days;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getYuesao_id() {
		return yuesao_id;
	}
	public void setYuesao_id(String yuesao_id) {
		this.yuesao_id = yuesao_id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getService_days() {
		return service_days;
	}
	public void setService_days(String service_days) {
		this.service_days = service_days;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	
	
	
	
}
