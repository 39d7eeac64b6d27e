/*
 * Gson TypeToken subclass whose getType() yields ArrayList of AccostMembersResponseBean.Member
 * with the element type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AccostMembersList extends TypeToken<ArrayList<AccostMembersResponseBean.Member>> {
	final AppPrefs settings;
	
	AccostMembersList(AppPrefs settings) {
		this.settings = settings;
	}
}
