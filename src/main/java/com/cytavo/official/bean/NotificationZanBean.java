package com.cytavo.official.bean;

/**
 * Reply to the praise notification request.
 */
public class NotificationZanBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
