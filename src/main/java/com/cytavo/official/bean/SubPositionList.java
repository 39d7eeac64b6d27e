package com.cytavo.official.bean;

/**
 * Reply to the sub-position list request.
 */
public class SubPositionList extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
