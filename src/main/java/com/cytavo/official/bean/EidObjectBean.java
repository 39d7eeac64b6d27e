package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * Company and position of a working user.
 */
public class EidObjectBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String corpName;

	private String position;

	public String getCorpName() {
		return corpName;
	}

	public String getPosition() {
		return position;
	}
}
