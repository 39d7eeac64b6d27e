package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A job shown on an HR user's profile.
 */
public class ProfileJobsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String jid;

	public String name;

	public String salary;

	public List<String> jobCities;

	public String experience;
}
