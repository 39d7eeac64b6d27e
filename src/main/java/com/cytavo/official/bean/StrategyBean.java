/*
 * Holds one strategy article for display and for the ORMLite cache. fav is the only field with a
 * setter, so the favourite state can change locally after the row is loaded.
 */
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

	/**
	 * The key is generated and kept apart from the article id, so caching the same article twice
	 * stores two rows.
	 */
	@DatabaseField(generatedId = true)
	int cache_id;

	@DatabaseField
	private int id;

	@DatabaseField
	private int corpId;

	@DatabaseField
	private String title;

	@DatabaseField
	private String content;

	@DatabaseField
	private String imageUrl;

	@DatabaseField
	private boolean fav;

	public int getCorpId() {
		return corpId;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public boolean isFav() {
		return fav;
	}

	public void setFav(boolean fav) {
		this.fav = fav;
	}
}
