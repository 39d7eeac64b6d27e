/*
 * Gson TypeToken subclass capturing ArrayList of AccostMembersResponseBean.Member, so getType()
 * carries the element type for deserializing; it also keeps an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AccostMembersArrayList extends TypeToken<ArrayList<AccostMembersResponseBean.Member>> {
	final AppPrefs settings;
	
	AccostMembersArrayList(AppPrefs settings) {
		this.settings = settings;
	}
}
