/*
 * Gson TypeToken subclass capturing ArrayList of CorpDynamicListResponseBean, so getType() keeps
 * the element type; it holds an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CorpDynamicArrayList extends TypeToken<ArrayList<CorpDynamicListResponseBean>> {
	final AppPrefs settings;
	
	CorpDynamicArrayList(AppPrefs settings) {
		this.settings = settings;
	}
}
