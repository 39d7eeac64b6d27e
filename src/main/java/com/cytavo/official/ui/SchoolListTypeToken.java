/*
 * A Gson TypeToken subclass that captures the generic type ArrayList<SchoolBean>, which erasure
 * would otherwise lose. It also keeps the callback passed in.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.SchoolBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SchoolListTypeToken extends TypeToken<ArrayList<SchoolBean>> {

	SchoolListTypeToken (MyCollectActivity.SchoolListCallback callback) {
		this.callback = callback;
	}

	final MyCollectActivity.SchoolListCallback callback;
}
