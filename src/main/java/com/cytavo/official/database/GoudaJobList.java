/*
 * Gson TypeToken subclass capturing ArrayList of GoudaJobResponseBean, so getType() keeps the
 * element type; it holds an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.GoudaJobResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GoudaJobList extends TypeToken<ArrayList<GoudaJobResponseBean>> {
	final AppPrefs settings;
	
	GoudaJobList(AppPrefs settings) {
		this.settings = settings;
	}
}
