package com.cytavo.official.bean;

/**
 * Reply to the privacy push setting request.
 */
public class PrivatePushBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
