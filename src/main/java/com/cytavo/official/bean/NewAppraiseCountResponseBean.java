/*
 * Response wrapping a single count: data holds a NewCount, and newAppraises is read and written
 * through plain getters and setters.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class NewAppraiseCountResponseBean extends BaseResponseBean{

	private NewCount data;
	
	public class NewCount{
		private int newAppraises;

		public int getNewAppraises() {
			return newAppraises;
		}

		public void setNewAppraises(int newAppraises) {
			this.newAppraises = newAppraises;
		}
	}

	/**
	 * Returns null until data has been set, so check it before calling getNewAppraises.
	 */
	public NewCount getData() {
		return data;
	}

	public void setData(NewCount data) {
		this.data = data;
	}
}
