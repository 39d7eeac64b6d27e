/*
 * Gson TypeToken subclass whose getType() returns ChanceFilterInfoHistoryBean; it keeps an
 * AppPrefs reference passed in.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.google.gson.reflect.TypeToken;

class ChanceFilterHistory extends TypeToken<ChanceFilterInfoHistoryBean> {
	final AppPrefs settings;
	
	ChanceFilterHistory(AppPrefs settings) {
		this.settings = settings;
	}
}
