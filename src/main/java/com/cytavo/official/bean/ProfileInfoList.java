package com.cytavo.official.bean;

/**
 * Reply to the profile info list request.
 */
public class ProfileInfoList extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
