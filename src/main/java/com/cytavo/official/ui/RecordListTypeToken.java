/*
 * Gson TypeToken subclass that carries the generic type ArrayList<RecordListBean>, so Gson can
 * rebuild that list type at run time through getType.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.RecordListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecordListTypeToken extends TypeToken<ArrayList<RecordListBean>> {

    final ApplyBackListActivity listActivity;

    RecordListTypeToken(ApplyBackListActivity listActivity) {
        this.listActivity = listActivity;
    }

}
