/*
 * Carries one application record, read only through getters. It holds both a job and an internship
 * id and name, and infoType tells which pair the row uses.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * The job (or internship) an application was made to, as the records list shows it.
 */
public class RecordBean implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
	 * fields breaks reading copies serialized earlier.
	 */
	private String jobId;
	private String jobName;
	private String internId;
	private String internName;
	private String companyName;
	private String logoUrl;
	private boolean isVip;
	private int infoType;

	public String getJobId() {
		return jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public String getInternId() {
		return internId;
	}

	public String getInternName() {
		return internName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public boolean isVip() {
		return isVip;
	}

	public int getInfoType() {
		return infoType;
	}
}
