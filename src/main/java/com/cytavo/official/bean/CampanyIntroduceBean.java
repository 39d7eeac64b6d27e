package com.cytavo.official.bean;

/**
 * Reply to the company introduction request.
 */
public class CampanyIntroduceBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
