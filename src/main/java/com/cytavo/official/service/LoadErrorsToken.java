/*
 * Carries the generic list type of HttpErrorBean so that Gson can parse stored error JSON in
 * loadErrors.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.SendHttpErrorBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LoadErrorsToken extends TypeToken<ArrayList<SendHttpErrorBean.HttpErrorBean>> {

}
