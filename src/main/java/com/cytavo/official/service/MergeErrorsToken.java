/*
 * Carries the generic list type of HttpErrorBean so that Gson can parse the merged JSON in
 * mergeErrorsFromJson.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.SendHttpErrorBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MergeErrorsToken extends TypeToken<ArrayList<SendHttpErrorBean.HttpErrorBean>> {
	
}
