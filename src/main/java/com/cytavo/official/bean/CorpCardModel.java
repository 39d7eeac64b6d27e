/*
 * Holds one company card that is both an ORMLite row and Serializable, so the same object can be
 * cached in the database and handed on in serialized form. Every display field is a persisted
 * column read through a plain getter, and no setters exist.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The company card shown on a job: name, logo, scale, quality and review score. isB2C companies
 * show their name in the VIP style.
 */
@DatabaseTable(tableName = "CorpCardModel")
public class CorpCardModel implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * cache_id is filled by ORMLite on insert and has no getter, so it serves only as the row key.
	 */
	@DatabaseField(generatedId = true)
	int cache_id;

	@DatabaseField
	public boolean isB2C;

	@DatabaseField
	public String corpAvater;

	@DatabaseField
	public String corpName;

	@DatabaseField
	public String corpScaleName;

	@DatabaseField
	public String corpQuality;

	@DatabaseField
	public String corpURL;

	@DatabaseField
	public double scorePersent;

	@DatabaseField
	public int companyCommentCount;

	public boolean isB2C() {
		return isB2C;
	}

	public String getCorpAvater() {
		return corpAvater;
	}

	public String getCorpName() {
		return corpName;
	}

	public String getCorpScaleName() {
		return corpScaleName;
	}

	public String getCorpQuality() {
		return corpQuality;
	}

	public String getCorpURL() {
		return corpURL;
	}

	public double getScorePersent() {
		return scorePersent;
	}

	public int getCompanyCommentCount() {
		return companyCommentCount;
	}
}
