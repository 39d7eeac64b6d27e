package com.cytavo.official.bean;

/**
 * Reply to the notification list request.
 */
public class NotificationResponseBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
