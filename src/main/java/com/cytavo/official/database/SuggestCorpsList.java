/*
 * Gson TypeToken subclass whose getType() returns List of SuggestCorpsResponseBean.CorpCardInfo
 * with the element type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.SuggestCorpsResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SuggestCorpsList extends TypeToken<List<SuggestCorpsResponseBean.CorpCardInfo>> {
	final AppPrefs settings;
	
	SuggestCorpsList(AppPrefs settings) {
		this.settings = settings;
	}
}
