/*
 * Parses the subscription count response with Gson into activity.subscribeCount and reports to the
 * activity's handler. It sends 17002 when a bean was parsed, 17003 when parsing failed or gave
 * null, and 17004 on error or no network.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.SubscribeCountBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.HandlerHost;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

class SubscribeCountCallback extends MessageDispatcher {

    final NewSubscribeActivity activity;

    SubscribeCountCallback(NewSubscribeActivity activity, HandlerHost host, boolean showLoading) {
        super(host, showLoading);
        this.activity = activity;
    }

    @Override
    public void onResponse(String json) {

        try {
            activity.subscribeCount = new Gson().fromJson(json, SubscribeCountBean.class);

        } catch (JsonSyntaxException e) {
            // Syntax errors are logged through CrashHandler and treated like an empty result.
            activity.subscribeCount = null;
            CrashHandler.saveCrashLog(e);
        }

        if (activity.subscribeCount != null) {
            activity.handler.sendEmptyMessage(17002);
        } else {
            // An empty bean replaces null so subscribeCount stays non-null after a failure; an
            // empty string or JSON null also lands here, because Gson returns null for them.
            activity.subscribeCount = new SubscribeCountBean();
            activity.handler.sendEmptyMessage(17003);
        }
    }

    /**
     * Failure and onNoNetwork both send 17004.
     */
    @Override
    public void onError(RequestException error) {
        activity.handler.sendEmptyMessage(17004);
    }

    @Override
    public void onNoNetwork() {
        activity.handler.sendEmptyMessage(17004);
    }

}
