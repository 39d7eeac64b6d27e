/*
 * Gson TypeToken subclass capturing DashanFilterInfoHistoryBean for Gson's getType(); it also
 * stores the AppPrefs instance it is given.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.google.gson.reflect.TypeToken;

class DashanFilterHistoryAlt extends TypeToken<DashanFilterInfoHistoryBean> {
	final AppPrefs settings;
	
	DashanFilterHistoryAlt(AppPrefs settings) {
		this.settings = settings;
	}
}
