/*
 * Comment-notification reply: a result string and data with an integer isLastPage flag and a
 * notification list.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * 评论通知
 * 
 * 
 */
public class CommentNotificationBean extends BaseResponseBean {
	public String result;

	public Data data;

	public class Data {
		public int isLastPage;
		public List<listCommentNotificationBean> list;
	}
}
