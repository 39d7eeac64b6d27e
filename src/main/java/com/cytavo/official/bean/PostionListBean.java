/*
 * Holds one job row as the list receives it and as ORMLite caches it in the PostionListBean table.
 * Every column is read back through a plain getter, and no setters exist. Because the row carries
 * both a job and an internship id and name pair, a reader must check infoType before choosing one.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A job of a list: a full-time job or an internship (by infoType), with its company, place and
 * salary. A blank realSalary means the salary is given by salaryMin and salaryMax.
 */
@DatabaseTable(tableName = "PostionListBean")
public class PostionListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite assigns this key on insert, and no other column is unique, so caching the same job
	 * twice stores two rows instead of replacing one.
	 */
	@DatabaseField(generatedId = true)
	int cache_id;

	@DatabaseField
	private int infoType;

	/**
	 * Ids are kept as strings, so compare them with equals rather than ==.
	 */
	@DatabaseField
	private String jobId;

	@DatabaseField
	private String internId;

	@DatabaseField
	private String jobName;

	@DatabaseField
	private String internName;

	@DatabaseField
	private String companyName;

	@DatabaseField
	private String logoUrl;

	@DatabaseField
	private boolean vip;

	@DatabaseField
	private String cityName;

	@DatabaseField
	private String realSalary;

	/**
	 * The salary bounds are plain ints, so an unset bound reads as 0; salaryUnitName names the
	 * unit they are in.
	 */
	@DatabaseField
	private int salaryMin;

	@DatabaseField
	private int salaryMax;

	@DatabaseField
	private String salaryUnitName;

	@DatabaseField
	private String educationDegreeName;

	@DatabaseField
	private int workedYearMin;

	/**
	 * Stored as a raw long, with no conversion done here.
	 */
	@DatabaseField
	private long createTimeInMain;

	public int getInfoType() {
		return infoType;
	}

	public String getJobId() {
		return jobId;
	}

	public String getInternId() {
		return internId;
	}

	public String getJobName() {
		return jobName;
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
		return vip;
	}

	public String getCityName() {
		return cityName;
	}

	public String getRealSalary() {
		return realSalary;
	}

	public int getSalaryMin() {
		return salaryMin;
	}

	public int getSalaryMax() {
		return salaryMax;
	}

	public String getSalaryUnitName() {
		return salaryUnitName;
	}

	public String getEducationDegreeName() {
		return educationDegreeName;
	}

	public int getWorkedYearMin() {
		return workedYearMin;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}
}
