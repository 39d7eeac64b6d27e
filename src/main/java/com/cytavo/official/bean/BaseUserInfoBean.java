package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached row of a user's base information.
 */
@DatabaseTable(tableName = "BaseUserInfoBean")
public class BaseUserInfoBean {

	@DatabaseField(generatedId = true)
	int cache_id;
}
