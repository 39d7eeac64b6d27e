package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One saved filter (subscription). filterType: 0 full-time, 1 internship, 5 part-time jobs,
 * 2 career talks, 3 campus projects.
 */
@DatabaseTable(tableName = "FilterInfoBean")
public class FilterInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(id = true)
	private int filterId;

	@DatabaseField
	private int filterType;

	@DatabaseField
	private String cityName;

	@DatabaseField
	private String professionName;

	@DatabaseField
	private String companyQualityName;

	@DatabaseField
	private String salaryName;

	@DatabaseField
	private String salaryUnit;

	@DatabaseField
	private String salary;

	public int getFilterId() {
		return filterId;
	}

	public int getFilterType() {
		return filterType;
	}

	public String getCityName() {
		return cityName;
	}

	public String getProfessionName() {
		return professionName;
	}

	public String getCompanyQualityName() {
		return companyQualityName;
	}

	public String getSalaryName() {
		return salaryName;
	}

	public String getSalaryUnit() {
		return salaryUnit;
	}

	public String getSalary() {
		return salary;
	}
}
