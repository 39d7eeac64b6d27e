package com.cytavo.official.bean;

/**
 * Reply to the newer company home page request.
 */
public class CompanyIndexBeanNew extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
