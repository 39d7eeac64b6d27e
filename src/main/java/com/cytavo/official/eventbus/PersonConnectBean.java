package com.cytavo.official.eventbus;

/**
 * The people search's filter, new for each search; posted by the people filter screen. A null
 * criterion is not chosen; industry, degree and experience are dictionary ids.
 */
public class PersonConnectBean {

	public String company;
	public String school;
	public String industry;
	public String degree;
	public String experience;
	public String scale;
}
