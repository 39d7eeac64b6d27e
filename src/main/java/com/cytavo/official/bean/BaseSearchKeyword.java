package com.cytavo.official.bean;

import com.cytavo.official.CytavoApp;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "BaseSearchKeyword")
public class BaseSearchKeyword implements Serializable {

	private static final long serialVersionUID = 1142332188876694205L;

	/**
	 * Defaults to CytavoApp.getCurrentUserId() at construction, so each stored keyword is tagged with that
	 * user id.
	 */
	@DatabaseField()
	String uid = CytavoApp.getCurrentUserId();

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * generatedId makes ORMLite take cache_id from the database on insert, so new objects need not
	 * set it.
	 */
	@DatabaseField(generatedId = true)
	int cache_id;

	public int getCache_id() {
		return cache_id;
	}

	public void setCache_id(int cache_id) {
		this.cache_id = cache_id;
	}

	@DatabaseField()
	String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}
