package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A job posted by an HR user, as listed on their page and in online applications.
 */
public class Hr_Jobs_Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String jid;

	public String name;

	public String corpName;

	public String corpLogo;

	public String salary;

	public String[] jobCities;

	public String experience;

	public String degree;

	public boolean isFullTime;

	public boolean isIntern;
}
