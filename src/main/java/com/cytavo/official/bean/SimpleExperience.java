package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One experience in the pick list of the appraisal invitation: its id, type (1 education, 2
 * work), the school or company and its dates as shown.
 */
public class SimpleExperience implements Serializable {
	public int expId;
	public int experienceType;
	public String schoolOrCorp;
	public String dateStr;
}
