package com.cytavo.official.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword from the job search history.
 */
@DatabaseTable(tableName = "PositionSearchKeyword")
public class PositionSearchKeyword extends BaseSearchKeyword {

	private static final long serialVersionUID = 1L;
}
