/*
 * Gson type token for a list of FilterPartTimeJobsResponseBean. It lets Gson keep the generic
 * element type when parsing; the stored screen is not read here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.FilterPartTimeJobsResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class JobListTypeToken extends
        TypeToken<ArrayList<FilterPartTimeJobsResponseBean>> {

    final PartTimeFilterUI ui;

    JobListTypeToken(final PartTimeFilterUI ui) {
        super();
        this.ui = ui;
    }

}
