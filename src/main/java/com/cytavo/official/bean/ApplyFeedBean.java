package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One feedback entry on an application, as the server lists it.
 */
public class ApplyFeedBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String feedBackEnum;

	private String tipContent;

	private String hrAvatar;

	private long updateDate;

	public String getFeedBackEnum() {
		return feedBackEnum;
	}

	public String getTipContent() {
		return tipContent;
	}

	public String getHrAvatar() {
		return hrAvatar;
	}

	public long getUpdateDate() {
		return updateDate;
	}
}
