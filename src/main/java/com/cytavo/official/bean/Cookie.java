/*
 * ORMLite table whose only mapped column is cache_id, a key ORMLite generates on insert.
 */
package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached cookie row.
 */
@DatabaseTable(tableName = "Cookie")
public class Cookie {

	@DatabaseField(generatedId = true)
	int cache_id;
}
