package com.cytavo.official.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A job-seeking strategy article of a company, and whether the user has it in favourites.
 */
@DatabaseTable(tableName = "StrategyBean")
public class StrategyBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@DatabaseField(generatedId = true)
	int cache_id;

	@DatabaseField
	private int corpId;

	@DatabaseField
	private boolean fav;

	public int getCorpId() {
		return corpId;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}
}
