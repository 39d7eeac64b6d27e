/*
 * A Gson TypeToken subclass that keeps the generic type ArrayList<SearchCompanyBean> at runtime,
 * so a JSON list can be parsed into that element type.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.SearchCompanyBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CompanyListTypeToken extends TypeToken<ArrayList<SearchCompanyBean>> {
    final CompanyListActivity activity;

    CompanyListTypeToken(CompanyListActivity activity) {
        this.activity = activity;
    }
}
