package com.cytavo.official.bean;

/**
 * Reply to the resume info list request.
 */
public class ResumeInfoList extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
