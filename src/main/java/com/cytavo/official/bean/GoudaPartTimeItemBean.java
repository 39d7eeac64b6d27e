/*
 * A serializable pair of ints, DAY and TIME, read and written through plain accessors; both stay 0
 * until set.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

public class GoudaPartTimeItemBean implements Serializable {
	private static final long serialVersionUID = -6372921622239703008L;
	private int DAY;
    private int TIME;
	public int getDAY() {
		return DAY;
	}
	public void setDAY(int dAY) {
		DAY = dAY;
	}
	public int getTIME() {
		return TIME;
	}
	public void setTIME(int tIME) {
		TIME = tIME;
	}
}
