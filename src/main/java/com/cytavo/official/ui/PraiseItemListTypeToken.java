/*
 * Gson type token for ArrayList<PraiseItemBean>. Subclassing TypeToken records that generic type,
 * so ListRequestCallback can parse the praise list.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.PraiseItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PraiseItemListTypeToken extends TypeToken<ArrayList<PraiseItemBean>> {
    final ListRequestCallback callback;

    PraiseItemListTypeToken(ListRequestCallback callback) {
        this.callback = callback;
    }
}
