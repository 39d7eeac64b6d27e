/*
 * Holds one saved filter as an ORMLite row and as a Serializable object. Only filterId,
 * filterType, the display names and the three salary fields are persisted. The card-condition
 * fields, such as city, profession and jobType, live only in memory. They are lost when the row is
 * reloaded from the database, but they do survive Java serialization. Those card fields have
 * setters and no getters here, so inside this class they are write-only.
 */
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

	/**
	 * Serialization covers the non-column card-condition fields too, so a serialized copy keeps
	 * more than a database reload does.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * filterId is the primary key as given (id = true, not generated) and has no setter. Its value
	 * must come from outside these methods, and two filters with the same id map to one row.
	 */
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

	/**
	 * salary, salaryName and salaryUnit are all columns and survive a reload, unlike the
	 * card-condition fields declared after them.
	 */
	@DatabaseField
	private String salary;

	// card conditions (job cards' filter screens)
	private String city, profession, jobType, jobTypeName, experience, experienceName, keyword;
	private String partTimeProfession, partTimeProfessionName, salarySettling, salarySettlingName;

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

	public void setFilterType(int filterType) {
		this.filterType = filterType;
	}

	/**
	 * setCity writes the in-memory field, while setCityName writes the persisted one. Setting only
	 * one of them leaves the other at its old value.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public void setProfessionName(String professionName) {
		this.professionName = professionName;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public void setJobTypeName(String jobTypeName) {
		this.jobTypeName = jobTypeName;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setExperienceName(String experienceName) {
		this.experienceName = experienceName;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPartTimeProfession(String partTimeProfession) {
		this.partTimeProfession = partTimeProfession;
	}

	public void setPartTimeProfessionName(String partTimeProfessionName) {
		this.partTimeProfessionName = partTimeProfessionName;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setSalaryName(String salaryName) {
		this.salaryName = salaryName;
	}

	public void setSalaryUnit(String salaryUnit) {
		this.salaryUnit = salaryUnit;
	}

	public void setSalarySettling(String salarySettling) {
		this.salarySettling = salarySettling;
	}

	public void setSalarySettlingName(String salarySettlingName) {
		this.salarySettlingName = salarySettlingName;
	}
}
