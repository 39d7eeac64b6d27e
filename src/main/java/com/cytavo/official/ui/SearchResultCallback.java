/*
 * Network callback for search requests. It parses the response, merges the rows into the
 * activity's result list and posts a status code to the activity's uiHandler, where the UI is
 * updated.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.util.JsonUtil;

class SearchResultCallback extends MessageDispatcher {

    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity, HandlerHost host,
                         boolean isShowLoading) {
        super(host, isShowLoading);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.newResults = JsonUtil
                .parseSearchPostion2List(response);

        // A null or empty parse result posts 10002 and leaves resultList unchanged.
        if (activity.newResults == null || activity.newResults.isEmpty()) {
            Message msg = activity.uiHandler.obtainMessage();
            msg.what = 10002;
            activity.uiHandler.sendMessage(msg);
            return;
        }
        // On page 1 the old results are cleared first, while later pages append, so page 2 adds
        // its rows after page 1's rows.
        if (activity.page == 1) {
            activity.resultList.clear();
        }

        activity.resultList.addAll(activity.newResults);

        Message msg = activity.uiHandler.obtainMessage();
        msg.what = 10001;
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public void onNoNetwork() {
        Message msg = activity.uiHandler.obtainMessage();
        msg.what = 10003;
        activity.uiHandler.sendMessage(msg);
        // Posts 10003 before the base class handles the missing network.
        super.onNoNetwork();
    }

}
