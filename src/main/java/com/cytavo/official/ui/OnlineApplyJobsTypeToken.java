/*
 * Gson TypeToken subclass that captures ArrayList<Hr_Jobs_Bean>, so getType() can drive list
 * deserialization. Its activity field is not read in this class.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OnlineApplyJobsTypeToken extends TypeToken<ArrayList<Hr_Jobs_Bean>> {
  
  final OnlineApplyJobsActivity activity;

  OnlineApplyJobsTypeToken(OnlineApplyJobsActivity activity) {
    this.activity = activity;
  }
  
}
