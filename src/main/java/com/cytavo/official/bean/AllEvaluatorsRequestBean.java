/*
 * Request carrying a single hostId, read and written through its getter and setter, alongside the
 * CommonParams fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class AllEvaluatorsRequestBean extends CommonParams {

	/**
	 * 个人或者他人id
	 */
	private int hostId;

	public int getHostId() {
		return hostId;
	}

	public void setHostId(int hostId) {
		this.hostId = hostId;
	}

}
