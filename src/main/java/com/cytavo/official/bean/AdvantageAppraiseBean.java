package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One picked advantage: its 1-based position in the grid and its name; ordered by position.
 */
public class AdvantageAppraiseBean implements Serializable, Comparable<AdvantageAppraiseBean> {
	public int position;
	public String content;

	@Override
	public int compareTo(AdvantageAppraiseBean other) {
		return position - other.position;
	}
}
