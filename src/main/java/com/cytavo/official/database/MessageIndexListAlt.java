/*
 * Gson TypeToken subclass whose getType() returns ArrayList of MessageIndexBean with the element
 * type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.MessageIndexBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageIndexListAlt extends TypeToken<ArrayList<MessageIndexBean>> {
	final AppPrefs settings;
	
	MessageIndexListAlt(AppPrefs settings) {
		this.settings = settings;
	}
}
