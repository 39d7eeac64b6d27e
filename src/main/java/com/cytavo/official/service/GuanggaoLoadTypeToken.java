/*
 * Gson type token for reading the stored advertisement record; the subclass carries the generic
 * type to Gson.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.GuanggaoResponseBean;

class GuanggaoLoadTypeToken extends com.google.gson.reflect.TypeToken<GuanggaoResponseBean.GuanggaoDataBean> {
	final GuanggaoCache cache;
	GuanggaoLoadTypeToken(GuanggaoCache cache) {
		this.cache = cache;
	}
}
