/*
 * Entry for one project with the logo, cities and time held as ready-made strings, a title, an int
 * projectId, a detail URL and an int isExtend. The fields are package-private and reached through
 * getters and setters.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;

public class SearchPro2Bean extends BaseResponseBean implements Serializable {
	/**
	 * 校招/实习 收藏、搜索项目 查询实体类
	 */
	private static final long serialVersionUID = 1L;

	String corpLogo;
	String cities;
	String title;
	String time;
	int projectId;
	String h5Url;
	int isExtend;

	public int getProjectId() {
		return projectId;
	}

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	public int getIsExtend() {
		return isExtend;
	}

	public void setIsExtend(int isExtend) {
		this.isExtend = isExtend;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * cities is a single String here, unlike the list of city names in
	 * SearchCampusResponseBean.Campus.
	 */
	public String getCities() {
		return cities;
	}

	public void setCities(String cities) {
		this.cities = cities;
	}

	public String getCorpLogo() {
		return corpLogo;
	}

	public void setCorpLogo(String corpLogo) {
		this.corpLogo = corpLogo;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
