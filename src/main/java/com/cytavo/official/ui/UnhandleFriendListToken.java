/*
 * Gson type token for ArrayList<UnHandleFriend>; it keeps the element type so a JSON array can be
 * parsed into that list.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.UnHandleFriend;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class UnhandleFriendListToken extends TypeToken<ArrayList<UnHandleFriend>> {
  UnhandleFriendListToken(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}
