/*
 * Holds eight notification and privacy switches as boolean fields, each read through an is-getter
 * and written through a setter. The fields are package-private, so code outside this package must
 * go through the accessors. The class is Serializable.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;

/**
 * 推送
 */
public class PushResponseBean extends BaseResponseBean implements Serializable {
	/**
	 * Where a field comment states the meaning, true turns the option off and false keeps it on. A
	 * switch shown as enabled therefore matches a stored false.
	 */
	boolean nightNotDisturb;// 夜里禁止打扰,是否接收消息：false-接收，true-不接收
	boolean privateSet;// 允许访问我的个人主页，是否允许查看我的个人主页：false-允许，true-不允许
	boolean systemSet;// 系统提醒，是否允许系统消息提醒：false-允许，true-不允许
	boolean inviteSet;// 邀面通知，是否允许面试邀请提醒：false-允许，true-不允许
	boolean applySet;// 入群/好友申请，：false-允许，true-不允许
	/**
	 * These last three field comments give no true or false meaning, unlike the fields above.
	 */
	boolean commentSet;// 新评论/点赞，
	boolean interviewInvitation;// 面试题答疑,
	boolean newChance;// 新机会提醒

	public boolean isPrivateSet() {
		return privateSet;
	}

	public void setPrivateSet(boolean privateSet) {
		this.privateSet = privateSet;
	}

	public boolean isSystemSet() {
		return systemSet;
	}

	public void setSystemSet(boolean systemSet) {
		this.systemSet = systemSet;
	}

	public boolean isInviteSet() {
		return inviteSet;
	}

	public void setInviteSet(boolean inviteSet) {
		this.inviteSet = inviteSet;
	}

	public boolean isApplySet() {
		return applySet;
	}

	public void setApplySet(boolean applySet) {
		this.applySet = applySet;
	}

	public boolean isCommentSet() {
		return commentSet;
	}

	public void setCommentSet(boolean commentSet) {
		this.commentSet = commentSet;
	}

	public boolean isInterviewInvitation() {
		return interviewInvitation;
	}

	public void setInterviewInvitation(boolean interviewInvitation) {
		this.interviewInvitation = interviewInvitation;
	}

	public boolean isNewChance() {
		return newChance;
	}

	public void setNewChance(boolean newChance) {
		this.newChance = newChance;
	}

	public boolean isNightNotDisturb() {
		return nightNotDisturb;
	}

	public void setNightNotDisturb(boolean nightNotDisturb) {
		this.nightNotDisturb = nightNotDisturb;
	}

}
