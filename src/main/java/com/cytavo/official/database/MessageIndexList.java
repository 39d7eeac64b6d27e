/*
 * Gson TypeToken subclass capturing ArrayList of MessageIndexBean, so getType() keeps the element
 * type; it holds an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.MessageIndexBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageIndexList extends TypeToken<ArrayList<MessageIndexBean>> {
	final AppPrefs settings;
	
	MessageIndexList(AppPrefs settings) {
		this.settings = settings;
	}
}
