package com.selrinix.data;

/**
 * Unlike most classes here, this is not Serializable. A new instance starts with type and value at
 * 0, date and status null, and selected false.
 */
public class ArticleTitle {

	private int type;
	private int value;// 指定标题顺序

	/**
	 * 月 周
	 */
	private String date;
	/**
	 * 状态
	 */
	private String status;
	/**
	 * 是否选中
	 */
	private boolean selected;

	public ArticleTitle() {
		super();
	}

	/**
	 * Sets only date and status. type and value stay 0 and selected stays false.
	 */
	public ArticleTitle(String date, String status) {
		this.date = date;
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date
	 *            the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected
	 *            the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

}
