package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * The comments of one review or topic.
 */
public class DianpingDetailBean {

	private ArrayList<CommentInfosBean> commentInfos;

	public ArrayList<CommentInfosBean> getCommentInfos() {
		return commentInfos;
	}
}
