/*
 * Response holding one page of OnlineAppliesItem entries and an isLastPage flag, reached through
 * getData. The result enum names the SUCCESS and FAILED outcomes.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class OnlineAppliesResponseBean extends BaseResponseBean {

	public enum result {
		SUCCESS, FAILED
	}

	OnlineApplies data;

	public class OnlineApplies {
		public List<OnlineAppliesItem> list;
		public boolean isLastPage;
	}

	public OnlineApplies getData() {
		return data;
	}

	public void setData(OnlineApplies data) {
		this.data = data;
	}

}
