/*
 * Gives Gson the full generic type ArrayList<InviteListResponseBean> for parsing talk invite
 * lists, which a plain class literal would lose to erasure.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.InviteListResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InviteTalkListTypeToken extends TypeToken<ArrayList<InviteListResponseBean>> {

    final InviteTalkFragment fragment;

    InviteTalkListTypeToken(InviteTalkFragment fragment) {
        this.fragment = fragment;
    }
}
