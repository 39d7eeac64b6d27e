/*
 * Holds one invitation, with the job, project and campus-talk fields side by side in one object;
 * type says which kind it is. Only read, handled and isAccept have setters, so a screen can mark
 * the invitation read or record an answer locally. All other fields stay as the object was built.
 * The class has no explicit serialVersionUID, so the JVM derives one from the class shape.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One invitation received from an HR: to apply to a job (type 2), to a school project (0) or to a
 * career talk (1), with its read, handled and answer state (isAccept 1 accepted, 2 ignored).
 */
public class InviteListResponseBean implements Serializable {
	private int invitationId;
	private int type;
	private String hrAvatar;
	private String hrName;
	private String hrTitle;
	/**
	 * expired has no setter, so it only ever reflects the value the object was built with.
	 */
	private boolean expired;
	private boolean read;
	private boolean handled;
	/**
	 * isAccept is an int, not a boolean. Apart from 1 (accepted) and 2 (ignored), any other value,
	 * including the default 0, means neither answer.
	 */
	private int isAccept;
	private String jobId;
	private String positionName;
	private String corpName;
	private boolean isVip;
	private String projectId;
	private String projectName;
	private String campusTalkId;
	private String campusName;

	public int getInvitationId() {
		return invitationId;
	}

	public int getType() {
		return type;
	}

	public String getHrAvatar() {
		return hrAvatar;
	}

	public String getHrName() {
		return hrName;
	}

	public String getHrTitle() {
		return hrTitle;
	}

	public boolean isExpired() {
		return expired;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public boolean isHandled() {
		return handled;
	}

	/**
	 * setHandled and setIsAccept are separate calls, so recording an answer does not also mark the
	 * invitation handled.
	 */
	public void setHandled(boolean handled) {
		this.handled = handled;
	}

	public int getIsAccept() {
		return isAccept;
	}

	public void setIsAccept(int isAccept) {
		this.isAccept = isAccept;
	}

	public String getJobId() {
		return jobId;
	}

	public String getPositionName() {
		return positionName;
	}

	public String getCorpName() {
		return corpName;
	}

	public boolean isVip() {
		return isVip;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getCampusTalkId() {
		return campusTalkId;
	}

	public String getCampusName() {
		return campusName;
	}
}
