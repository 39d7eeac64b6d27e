package com.cytavo.official.bean;

/**
 * The detail of a job near the user.
 */
public class LbsPositionDetaiResponseBean extends PositionDetailBean {

	private static final long serialVersionUID = 1L;
}
