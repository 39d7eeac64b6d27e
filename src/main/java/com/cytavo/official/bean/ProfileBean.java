/*
 * Keeps only the ORMLite-generated row key, so the table stores no profile field at all.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached profile row.
 */
@DatabaseTable(tableName = "ProfileBean")
public class ProfileBean {

	@DatabaseField(generatedId = true)
	int cache_id;
}
