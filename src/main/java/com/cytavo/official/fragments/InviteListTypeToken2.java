/*
 * Keeps the full generic type ArrayList<InviteListResponseBean> at runtime so that Gson can parse
 * a JSON array into that list type.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.InviteListResponseBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 项目邀请列表 解析泛型
 */
class InviteListTypeToken2 extends TypeToken<ArrayList<InviteListResponseBean>> {

    final InviteProjectFragment fragment;

    InviteListTypeToken2(InviteProjectFragment fragment) {
        this.fragment = fragment;
    }
}
