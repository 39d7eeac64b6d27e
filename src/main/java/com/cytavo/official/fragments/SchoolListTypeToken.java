/*
 * Gson type token that captures ArrayList<SchoolBean> as a full generic type, so a JSON array can
 * be read into that list.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.SchoolBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SchoolListTypeToken extends TypeToken<ArrayList<SchoolBean >>{
    final CustomSubcribedFragment owner;
    SchoolListTypeToken(CustomSubcribedFragment _owner) {
        this.owner = _owner;
    }
}
