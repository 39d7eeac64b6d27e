/*
 * Gson TypeToken subclass capturing ChanceFilterInfoHistoryBean for Gson's getType(); it also
 * stores the AppPrefs instance it is given.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.google.gson.reflect.TypeToken;

class ChanceFilterHistoryAlt extends TypeToken<ChanceFilterInfoHistoryBean> {
	final AppPrefs settings;
	
	ChanceFilterHistoryAlt(AppPrefs settings) {
		this.settings = settings;
	}
}
