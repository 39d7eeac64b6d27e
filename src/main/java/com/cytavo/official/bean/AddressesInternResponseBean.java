package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One server address of a prefetched domain, cached in the database.
 */
@DatabaseTable(tableName = "AddressesInternResponseBean")
public class AddressesInternResponseBean {

	@DatabaseField
	public String ip;
}
