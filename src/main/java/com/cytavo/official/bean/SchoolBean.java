/*
 * Holds one campus list row for both display and the ORMLite SchoolBean table, with every field
 * read through a getter. The row keeps separate columns for the project and career-talk ids and
 * names, so a reader picks the pair by infoType.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A campus item of a list: a campus project (infoType 3) or a career talk (infoType 4), with its
 * company, place and time.
 */
@DatabaseTable(tableName = "SchoolBean")
public class SchoolBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is generated on insert and is separate from the server ids, so inserting the same
	 * item again adds another row.
	 */
	@DatabaseField(generatedId = true)
	int cache_id;

	@DatabaseField
	private int infoType;

	@DatabaseField
	private String id;

	/**
	 * Both id columns exist on every row. Reading the one that does not match infoType gives
	 * whatever the row was filled with there, possibly null.
	 */
	@DatabaseField
	private String projectId;

	@DatabaseField
	private String careerTalkId;

	@DatabaseField
	private String name;

	@DatabaseField
	private String projectName;

	@DatabaseField
	private String companyName;

	@DatabaseField
	private String logoUrl;

	@DatabaseField
	private String schoolName;

	@DatabaseField
	private String cityName;

	@DatabaseField
	private String address;

	/**
	 * startTime and endTime are stored as raw longs with no conversion, and an unset value reads
	 * as 0.
	 */
	@DatabaseField
	private long startTime;

	@DatabaseField
	private long endTime;

	@DatabaseField
	private long createTimeInMain;

	/**
	 * h5Url is cached along with the rest of the row.
	 */
	@DatabaseField
	private String h5Url;

	public int getInfoType() {
		return infoType;
	}

	public String getId() {
		return id;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getCareerTalkId() {
		return careerTalkId;
	}

	public String getName() {
		return name;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getAddress() {
		return address;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public String getH5Url() {
		return h5Url;
	}
}
