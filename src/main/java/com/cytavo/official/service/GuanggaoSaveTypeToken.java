package com.cytavo.official.service;

import com.cytavo.official.bean.GuanggaoResponseBean;

/**
 * Supplies the GuanggaoDataBean type to the serializer in saveGuanggao.
 */
class GuanggaoSaveTypeToken extends com.google.gson.b.a_2<GuanggaoResponseBean.GuanggaoDataBean>{
	final GuanggaoCache cache;
	GuanggaoSaveTypeToken(GuanggaoCache cache) {
		this.cache = cache;
	}
}
