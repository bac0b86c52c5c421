/*
 * Serializable pair of a rating count and a score, both set by the constructor.
 */
package com.selrinix.data;

import java.io.Serializable;

public class VmPjTitle implements Serializable {
	public Integer rateTimes;//评价次数
	public Double score;//评分

	public VmPjTitle(Integer rateTimes, Double score) {
		this.rateTimes = rateTimes;
		this.score = score;
	}
}
