/*
 * Forwards a successful advertisement response to the cache, which decides by id whether to
 * replace the stored record and fetch its picture.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.GuanggaoResponseBean;
import com.cytavo.official.http.ResponseHandler;

class GuanggaoResponseCallback extends ResponseHandler<GuanggaoResponseBean> {
	final GuanggaoCache cache;
	GuanggaoResponseCallback(GuanggaoCache cache) {
		this.cache = cache;
	}
	@Override
	public void onSuccess(GuanggaoResponseBean response) {
		cache.handleGuanggaoResponse(response);
	}
}
