/*
 * A Gson TypeToken subclass giving ArrayList<PraiseItemBean>. DianPinPageCallback.onSuccess uses
 * its getType() to fill ui.praiseList.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.PraiseItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PraiseListTypeToken2 extends TypeToken<ArrayList<PraiseItemBean>> {

	final DianPinPageCallback outer;

	PraiseListTypeToken2(DianPinPageCallback outer) {
		this.outer = outer;
	}
}
