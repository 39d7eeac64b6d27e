package com.cytavo.official.bean;

/**
 * Reply to the comment list request.
 */
public class ListCommentsBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
