package com.cytavo.official.bean;

/**
 * Reply to the company home page request.
 */
public class CompanyIndexBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
