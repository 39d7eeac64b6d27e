/*
 * ORMLite row that pairs one FilterInfoBean with its daily and total match counts. All three
 * fields are read-only here.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A subscribed filter with how many items it matched today and in all.
 */
@DatabaseTable(tableName = "MessageIndexBean")
public class MessageIndexBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	int cache_id;

	/**
	 * The row stores only the filter's key. foreignAutoRefresh reloads the full FilterInfoBean on
	 * read, but its card-condition fields come back unset because they are not columns.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true)
	private FilterInfoBean filterInfo;

	@DatabaseField
	private int todayCount;

	@DatabaseField
	private int totalCount;

	public FilterInfoBean getFilterInfo() {
		return filterInfo;
	}

	public int getTodayCount() {
		return todayCount;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
