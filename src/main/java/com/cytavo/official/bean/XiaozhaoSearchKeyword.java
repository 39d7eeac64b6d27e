package com.cytavo.official.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A keyword from the campus search history.
 */
@DatabaseTable(tableName = "XiaozhaoSearchKeyword")
public class XiaozhaoSearchKeyword extends BaseSearchKeyword {

	private static final long serialVersionUID = 1L;
}
