/*
 * One application record: the job as a RecordBean, the hr user's uid, a notice-sent flag, an apply
 * status code, a read marker, a VIP flag, the application id and its update time. hrUid and
 * sendNoticeStatus are public fields. From outside the package, the other fields are reached only
 * through getters and setters.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

public class RecordListBean extends ResponseBean implements Serializable{
	private RecordBean jobBase;// 职位
	public int hrUid;
	public int sendNoticeStatus;// 1: interview notice sent
	private int applyStatus;// 申请状态 0.默认 1.　感兴趣　２.申请　３.查看　４.邀请 ５.拒绝
	private int isRead;// 0-未读 1-已读(true已读，false未读)
	private boolean isVip;
	String id;// 申请id
	long updateDate;// 申请时间

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(long updateDate) {
		this.updateDate = updateDate;
	}

	public RecordBean getJobBase() {
		return jobBase;
	}

	public void setJobBase(RecordBean jobBase) {
		this.jobBase = jobBase;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public int getIsRead() {
		return isRead;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public boolean isVip() {
		return isVip;
	}

	public void setIsVip(boolean isVip) {
		this.isVip = isVip;
	}

}
