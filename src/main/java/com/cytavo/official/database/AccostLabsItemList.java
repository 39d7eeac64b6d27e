/*
 * Gson TypeToken subclass that captures List of AccostLabsResponseBean.AccostLabsItem, so
 * getType() keeps the element type; it also holds an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.AccostLabsResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccostLabsItemList extends TypeToken<List<AccostLabsResponseBean.AccostLabsItem>> {
	final AppPrefs settings;
	
	AccostLabsItemList(AppPrefs settings) {
		this.settings = settings;
	}
}
