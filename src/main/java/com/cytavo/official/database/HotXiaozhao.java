/*
 * Gson TypeToken subclass whose getType() returns HotXiaozhaoBean; it keeps an AppPrefs reference.
 */
package com.cytavo.official.database;

import com.cytavo.official.bean.HotXiaozhaoBean;
import com.google.gson.reflect.TypeToken;

class HotXiaozhao extends TypeToken<HotXiaozhaoBean> {
	final AppPrefs settings;
	
	HotXiaozhao(AppPrefs settings) {
		this.settings = settings;
	}
}
