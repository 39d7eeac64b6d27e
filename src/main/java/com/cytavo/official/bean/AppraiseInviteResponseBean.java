/*
 * Reply to an evaluation invitation: result as a string plus DataResponse with the invitation id,
 * experience details, the target's gender and id, and a message.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 邀请评价返回bean
 * 
 */
public class AppraiseInviteResponseBean extends BaseResponseBean {

	public String result;
	public DataResponse data;

	/**
	 * data返回theme信息
	 * 
	 */

	public class DataResponse {
		/**
		 * 返回的邀请id
		 */
		public int invitationId;
		public String content;
		public int expId;
		/**
		 *经验 类型1文本,2图片,3视频,4语音,5签到
		 */
		public int expType;
		/**
		 * 被评价者的性别
		 */
		public int gender;
		/**
		 * 被评价者的id
		 */
		public int toUid;
		/**
		 * 提示信息
		 */
		public String msg;

	}
}
