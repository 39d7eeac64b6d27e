/*
 * Gson TypeToken subclass whose getType() gives ArrayList<PraiseItemBean> for
 * PraiseListCallback2's parse. outer is not read here.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.PraiseItemBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PraiseListTypeToken extends TypeToken<ArrayList<PraiseItemBean>> {
  
  final PraiseListCallback2 outer;

  PraiseListTypeToken(PraiseListCallback2 outer) {
    this.outer = outer;
  }

}
