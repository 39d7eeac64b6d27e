/*
 * Maps one job search hit. isFav is the only public, writable field, while everything else is read
 * through getters.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A job found by search. isFav tells whether the user has it in favourites.
 */
public class SearchPostion2Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean isFav;

	private String jid;

	private String name;

	private String corpName;

	private String corpLogo;

	private boolean vip;

	private String salary;

	/**
	 * jobCities is an array that stays null when never filled, so check it before reading its
	 * length or looping over it.
	 */
	private String[] jobCities;

	private String experience;

	private String degree;

	/**
	 * fullTime and intern are separate flags, and nothing here stops both from being true or both
	 * from being false.
	 */
	private boolean fullTime;

	private boolean intern;

	public String getJid() {
		return jid;
	}

	public String getName() {
		return name;
	}

	public String getCorpName() {
		return corpName;
	}

	public String getCorpLogo() {
		return corpLogo;
	}

	public boolean isVip() {
		return vip;
	}

	public String getSalary() {
		return salary;
	}

	public String[] getJobCities() {
		return jobCities;
	}

	public String getExperience() {
		return experience;
	}

	public String getDegree() {
		return degree;
	}

	public boolean isFullTime() {
		return fullTime;
	}

	public boolean isIntern() {
		return intern;
	}
}
