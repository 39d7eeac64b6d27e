/*
 * Subclassing TypeToken keeps the generic type ArrayList<InviteListResponseBean> available at
 * runtime for Gson list parsing.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.InviteListResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InviteListTypeToken extends TypeToken<ArrayList<InviteListResponseBean>> {
    final InvitePositionFragment fragment;

    InviteListTypeToken(InvitePositionFragment fragment) {
        this.fragment = fragment;
    }
}
