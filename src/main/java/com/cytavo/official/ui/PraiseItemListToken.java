/*
 * Gson type token that captures ArrayList<PraiseItemBean>, so PraiseListCallback can parse a JSON
 * array into that generic list.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.PraiseItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PraiseItemListToken extends TypeToken<ArrayList<PraiseItemBean>> {
    final PraiseListCallback owner;

    PraiseItemListToken(PraiseListCallback owner) {
        this.owner = owner;
    }
}
