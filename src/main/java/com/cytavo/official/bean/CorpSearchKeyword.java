package com.cytavo.official.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword from the company search history.
 */
@DatabaseTable(tableName = "CorpSearchKeyword")
public class CorpSearchKeyword extends BaseSearchKeyword {

	private static final long serialVersionUID = 1L;
}
