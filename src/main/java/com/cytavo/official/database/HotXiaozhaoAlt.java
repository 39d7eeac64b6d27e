/*
 * Gson TypeToken subclass capturing HotXiaozhaoBean for Gson's getType(); it stores the AppPrefs
 * given.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.HotXiaozhaoBean;
import com.google.gson.reflect.TypeToken;

class HotXiaozhaoAlt extends TypeToken<HotXiaozhaoBean> {
	final AppPrefs settings;
	
	HotXiaozhaoAlt(AppPrefs settings) {
		this.settings = settings;
	}
}
