package com.cytavo.official.bean;

import java.util.ArrayList;

/**
 * The comments of one review and their total count.
 */
public class DianPinDetailBean {

	private int count;

	private ArrayList<CommentInfosBean> commentInfos;

	public int getCount() {
		return count;
	}

	public ArrayList<CommentInfosBean> getCommentInfos() {
		return commentInfos;
	}
}
