package com.cytavo.official.bean;

/**
 * Reply to the last push time request.
 */
public class LastPushTimestampResponseBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
