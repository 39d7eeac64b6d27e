package com.cytavo.official.bean;

/**
 * Reply data of a star appraisal: the message to show.
 */
public class XingDataBean {

	public String msg;
}
