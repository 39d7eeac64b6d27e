/*
 * Gson type token that captures ArrayList<RecordListBean>, so a JSON array can be deserialized
 * into that list type.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.RecordListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecordListType extends TypeToken<ArrayList<RecordListBean>> {
    final AppliesNormalFragment owner;

    RecordListType(AppliesNormalFragment owner) {
        this.owner = owner;
    }

}
