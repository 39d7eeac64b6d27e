package com.cytavo.official.cache.im.model;

/**
 * Content of an application-feedback or interview message about a job. status 0 means answered.
 */
public class MApplyBack1Info extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String title;

	public String jobName;

	public String salary;

	public String interviewDate;

	public String interviewContact;

	public String interviewTel;

	public String interviewAddress;

	public String schema;

	public String objectId;

	public int status;
}
