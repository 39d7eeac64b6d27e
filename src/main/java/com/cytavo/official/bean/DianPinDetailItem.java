package com.cytavo.official.bean;

/**
 * One comment under a review, as the review's comment list shows it.
 */
public class DianPinDetailItem extends CommentInfosBean {

	private static final long serialVersionUID = 1L;
}
