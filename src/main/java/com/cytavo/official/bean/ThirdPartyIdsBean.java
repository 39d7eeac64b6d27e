package com.cytavo.official.bean;

/**
 * Reply to the third-party ids request.
 */
public class ThirdPartyIdsBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
