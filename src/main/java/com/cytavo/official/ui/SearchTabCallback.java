/*
 * Parses a search reply for the company, people or campus tab and merges its rows into
 * activity.tabHelper, then posts the outcome to the activity's uiHandler. The bean the reply is
 * read as depends on activity.searchType at the moment the reply arrives.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.SearchCampusResponseBean;
import com.cytavo.official.bean.SearchCompanyResponseBean;
import com.cytavo.official.bean.SearchPersonsResponseBean;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.google.gson.Gson;

import java.util.List;

/**
 * The matches of the company (1), people (3) or campus (4) tab into tabHelper, then the same
 * messages as the position results: 10001 shown, 10002 nothing found, 10003 no network.
 */
class SearchTabCallback extends MessageDispatcher {
    final SearchActivity activity;

    SearchTabCallback(SearchActivity activity, HandlerHost host, boolean isShowLoading) {
        super(host, isShowLoading);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Any other searchType leaves rows null, which is reported as nothing found.
        List<?> rows = null;
        if (activity.searchType == 1) {
            SearchCompanyResponseBean bean = new Gson().fromJson(response, SearchCompanyResponseBean.class);
            rows = bean.data == null ? null : bean.data.list;
        } else if (activity.searchType == 3) {
            SearchPersonsResponseBean bean = new Gson().fromJson(response, SearchPersonsResponseBean.class);
            rows = bean.data == null ? null : bean.data.list;
        } else if (activity.searchType == 4) {
            SearchCampusResponseBean bean = new Gson().fromJson(response, SearchCampusResponseBean.class);
            rows = bean.data == null ? null : bean.data.list;
        }
        activity.newResults = null;
        // Page 1 is cleared before the empty check. A first page with no matches therefore empties
        // the list, while an empty later page keeps the rows already there.
        if (activity.page == 1) {
            activity.tabHelper.clear();
        }
        if (rows == null || rows.isEmpty()) {
            activity.uiHandler.sendEmptyMessage(10002);
            return;
        }
        activity.tabHelper.addAll(rows);
        activity.uiHandler.sendEmptyMessage(10001);
    }

    @Override
    public void onNoNetwork() {
        // The activity's message is posted before the parent's own no-network handling runs.
        activity.uiHandler.sendEmptyMessage(10003);
        super.onNoNetwork();
    }
}
