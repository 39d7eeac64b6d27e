/*
 * Response holding an int cnt and a NewZanbean model, both package-private fields exposed through
 * getters and setters.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class NewNotificationPraiseResponseBean extends BaseResponseBean{
	int cnt;
	NewZanbean model;
	public int getCnt() {
		return cnt;
	}
	public void setCnt(int cnt) {
		this.cnt = cnt;
	}
	public NewZanbean getModel() {
		return model;
	}
	public void setModel(NewZanbean model) {
		this.model = model;
	}
	
}
