/*
 * Serializable leave-request record whose fields all start as zero or an empty string rather than
 * null; type and status carry the string constants declared in the nested VacationType and
 * VacationStatus holders.
 */
package com.selrinix.data;

import java.io.Serializable;

/**
 * 请假申请表格
 *
 */
public class VacationVO implements Serializable{
	public Integer id = 0;
	public Long createdTime = 0L;
	public Long modifiedTime = 0L;
	public String type = "";//类型：见下方VacationType
	/**
	 * Any string is accepted here; the VacationStatus values are the only ones defined in this
	 * class.
	 */
	public String status = "";//状态：见下方VacationStatus
	public Long vacationStartDate = 0L;//请假开始日期，精确到天，0点
	public Long vacationEndDate = 0L;//请假结束日期，精确到天，23点59分59秒
	public String content = "";//内容
	public Long timeLen = 0L;//时长

	/**
	 * 请假类型
	 *
	 */
	public class VacationType{
		public static final String SICK = "SICK";//病假
		public static final String THINGS = "THINGS";//事假
		public static final String OTHER = "OTHER";//其他
	}

	/**
	 * 请假状态
	 *
	 */
	public class VacationStatus{
		public static final String WAIT = "WAIT";//待审核
		public static final String REFUSED = "REFUSED";//已拒绝
		public static final String SUCCESS = "SUCCESS";//已通过
		public static final String OVERDUE = "OVERDUE";//已过期
	}
}
