package com.cytavo.official.bean;

/**
 * Reply to the simple job list request.
 */
public class SimpleJobInfoList extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
