/*
 * Gson type token for ArrayList<Friend>, so JSON can be parsed into a typed friend list despite
 * erasure.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Friend;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BlackListTypeToken extends TypeToken<ArrayList<Friend>> {
    private final BlackListActivity activity;

    BlackListTypeToken(BlackListActivity activity) {
        this.activity = activity;
    }
}
