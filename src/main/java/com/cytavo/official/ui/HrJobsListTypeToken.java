package com.cytavo.official.ui;

import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing captures ArrayList<Hr_Jobs_Bean> as a Gson type; the activity is not used by the token.
 */
class HrJobsListTypeToken extends TypeToken<ArrayList<Hr_Jobs_Bean>>{

    final HrJobsActivity activity;
    HrJobsListTypeToken(HrJobsActivity activity){
      this.activity=activity;
    }

}
