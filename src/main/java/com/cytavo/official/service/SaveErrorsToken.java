/*
 * Carries the generic list type of HttpErrorBean so that Gson can serialize the backlog in
 * saveErrors.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.SendHttpErrorBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SaveErrorsToken extends TypeToken<ArrayList<SendHttpErrorBean.HttpErrorBean>> {
	
}
