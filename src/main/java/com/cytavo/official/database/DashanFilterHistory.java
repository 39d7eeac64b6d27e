/*
 * Gson TypeToken subclass whose getType() returns DashanFilterInfoHistoryBean; it keeps an
 * AppPrefs reference passed in.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.google.gson.reflect.TypeToken;

class DashanFilterHistory extends TypeToken<DashanFilterInfoHistoryBean> {
	final AppPrefs settings;
	
	DashanFilterHistory(AppPrefs settings) {
		this.settings = settings;
	}
}
