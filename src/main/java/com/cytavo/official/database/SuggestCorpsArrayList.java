/*
 * Gson TypeToken subclass capturing ArrayList of SuggestCorpsResponseBean.CorpCardInfo, so
 * getType() keeps the element type; it also holds an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.SuggestCorpsResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SuggestCorpsArrayList extends TypeToken<ArrayList<SuggestCorpsResponseBean.CorpCardInfo>> {
	final AppPrefs settings;
	
	SuggestCorpsArrayList(AppPrefs settings) {
		this.settings = settings;
	}
}
