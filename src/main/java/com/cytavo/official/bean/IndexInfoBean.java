package com.cytavo.official.bean;

/**
 * Reply to the index info request.
 */
public class IndexInfoBean extends ResponseBean {

	private static final long serialVersionUID = 1L;
}
