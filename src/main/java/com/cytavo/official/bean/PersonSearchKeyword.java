package com.cytavo.official.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword from the people search history.
 */
@DatabaseTable(tableName = "PersonSearchKeyword")
public class PersonSearchKeyword extends BaseSearchKeyword {

	private static final long serialVersionUID = 1L;
}
