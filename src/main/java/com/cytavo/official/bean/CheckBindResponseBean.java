package com.cytavo.official.bean;

/**
 * Whether a third-party account is already bound: data.status 0 not bound, 1 bound.
 */
public class CheckBindResponseBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	public Data data;

	public class Data {
		public int status;
	}
}
