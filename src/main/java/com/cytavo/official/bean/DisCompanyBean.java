package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A company of the discover list, cached in the database.
 */
@DatabaseTable(tableName = "DisCompanyBean")
public class DisCompanyBean {

	@DatabaseField(generatedId = true)
	int cache_id;
}
