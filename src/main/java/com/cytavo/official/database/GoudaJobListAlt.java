/*
 * Gson TypeToken subclass whose getType() returns ArrayList of GoudaJobResponseBean with the
 * element type kept; it stores an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.GoudaJobResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GoudaJobListAlt extends TypeToken<ArrayList<GoudaJobResponseBean>> {
	final AppPrefs settings;
	
	GoudaJobListAlt(AppPrefs settings) {
		this.settings = settings;
	}
}
