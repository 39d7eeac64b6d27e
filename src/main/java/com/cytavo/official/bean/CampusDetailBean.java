package com.cytavo.official.bean;

/**
 * Reply to the campus talk detail request.
 */
public class CampusDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
