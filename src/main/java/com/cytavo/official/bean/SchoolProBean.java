/*
 * Entry for one campus project. It holds the descriptive text and title, the company id and name,
 * and three counters. It also holds createDate, scheduleBegin and scheduleEnd as long values, a
 * detail URL, flags for expired, online-apply, applied and favourite, and a list of
 * CampusProjectStatus stages. Most fields are package-private and read through the accessors
 * below.
 */
package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolProBean extends ResponseBean implements Serializable {

	String content;// 内容string
	int corpDiscussCount;
	int id;
	int corpId;
	String corpName;// 公司名
	int interviewExpCount;
	String place;
	int strategyCount;
	String title;
	// 日期
	long createDate;
	long scheduleBegin;
	long scheduleEnd;
	// 详情地址
	String h5Url;
	boolean isExpired;// 是否过期 默认false未过期 项目过期true
	boolean isOnlineApply; // 是否开通了在线申请 boolean true false
	// 招聘流程
	List<CampusProjectStatus> statusList;

	// 申请状态
	boolean isApply; // Boolean true 是 false 否

	int paid;// 0 1 状态
	// 收藏状态
	boolean fav;
	boolean isFav;

	/**
	 * A stage of the project's process with a start and end time, a name and an int status. As an
	 * inner class that is not static, Java serialization of a stage also writes its enclosing
	 * SchoolProBean, which is Serializable as well.
	 */
	public class CampusProjectStatus implements Serializable {
		public long startDate;
		public long endDate;
		public String name;
		public int status;
	}

	public String getH5Url() {
		return h5Url;
	}

	public void setH5Url(String h5Url) {
		this.h5Url = h5Url;
	}

	/**
	 * Boxes the primitive field, so the result is never null.
	 */
	public Boolean getIsExpired() {
		return isExpired;
	}

	/**
	 * Unboxing a null argument here throws NullPointerException.
	 */
	public void setIsExpired(Boolean isExpired) {
		this.isExpired = isExpired;
	}

	/**
	 * Boxes the primitive field, so the result is never null.
	 */
	public Boolean getIsOnlineApply() {
		return isOnlineApply;
	}

	/**
	 * Unboxing a null argument here throws NullPointerException.
	 */
	public void setIsOnlineApply(Boolean isOnlineApply) {
		this.isOnlineApply = isOnlineApply;
	}

	public List<CampusProjectStatus> getStatusList() {
		return statusList;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show up through
	 * getStatusList.
	 */
	public void setStatusList(List<CampusProjectStatus> statusList) {
		this.statusList = statusList;
	}

	public boolean isApply() {
		return isApply;
	}

	public void setApply(boolean apply) {
		isApply = apply;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public long getScheduleBegin() {
		return scheduleBegin;
	}

	public void setScheduleBegin(long scheduleBegin) {
		this.scheduleBegin = scheduleBegin;
	}

	public long getScheduleEnd() {
		return scheduleEnd;
	}

	public void setScheduleEnd(long scheduleEnd) {
		this.scheduleEnd = scheduleEnd;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public int getCorpId() {
		return corpId;
	}

	public void setCorpId(int corpId) {
		this.corpId = corpId;
	}

	public int getInterviewExpCount() {
		return interviewExpCount;
	}

	public void setInterviewExpCount(int interviewExpCount) {
		this.interviewExpCount = interviewExpCount;
	}

	public int getCorpDiscussCount() {
		return corpDiscussCount;
	}

	public void setCorpDiscussCount(int corpDiscussCount) {
		this.corpDiscussCount = corpDiscussCount;
	}

	public int getStrategyCount() {
		return strategyCount;
	}

	public void setStrategyCount(int strategyCount) {
		this.strategyCount = strategyCount;
	}

	/**
	 * Reads the fav field; setFav writes the same field.
	 */
	public boolean isFav() {
		return fav;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}

}
