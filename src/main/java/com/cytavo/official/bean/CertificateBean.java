package com.cytavo.official.bean;

/**
 * A certificate the user holds.
 */
public class CertificateBean {

	public String name;

	public String getName() {
		return name;
	}
}
