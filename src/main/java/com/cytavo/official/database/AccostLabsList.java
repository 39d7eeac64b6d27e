/*
 * Gson TypeToken subclass whose getType() returns List of AccostLabsResponseBean.AccostLabsItem
 * with its element type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.AccostLabsResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AccostLabsList extends TypeToken<List<AccostLabsResponseBean.AccostLabsItem>> {
	final AppPrefs settings;
	
	AccostLabsList(AppPrefs settings) {
		this.settings = settings;
	}
}
