/*
 * Gson type token used when writing the advertisement record to preferences as JSON.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.GuanggaoResponseBean;

class GuanggaoSaveTypeToken extends com.google.gson.reflect.TypeToken<GuanggaoResponseBean.GuanggaoDataBean>{
	final GuanggaoCache cache;
	GuanggaoSaveTypeToken(GuanggaoCache cache) {
		this.cache = cache;
	}
}
