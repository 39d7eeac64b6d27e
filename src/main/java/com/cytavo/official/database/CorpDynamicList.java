/*
 * Gson TypeToken subclass whose getType() returns ArrayList of CorpDynamicListResponseBean with
 * its element type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.CorpDynamicListResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CorpDynamicList extends TypeToken<ArrayList<CorpDynamicListResponseBean>> {
	final AppPrefs settings;
	
	CorpDynamicList(AppPrefs settings) {
		this.settings = settings;
	}
}
