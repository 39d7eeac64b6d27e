/*
 * Gson type token that captures ArrayList<MessageIndexBean>, so a JSON array can be deserialized
 * into that generic list type.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.MessageIndexBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MessageIndexListType extends TypeToken<ArrayList<MessageIndexBean>> {
    final ChanceXiaozhaoFragment owner;

    MessageIndexListType(ChanceXiaozhaoFragment owner) {
        this.owner = owner;
    }

}
