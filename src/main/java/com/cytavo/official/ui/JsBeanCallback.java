/*
 * Reads a JSON reply from the page into a JsBean, copies its isShow flag into the activity's
 * hasShareBtn, then posts a ShowShareButtonRunnable to the activity's handler so the button update
 * runs on that handler's thread.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.JsBean;
import com.cytavo.official.util.WebBridge;
import com.google.gson.Gson;

class JsBeanCallback implements WebBridge.MessageCallback {

    final WebViewActivity.JsBridge handler;

    JsBeanCallback(WebViewActivity.JsBridge handler) {
        this.handler = handler;
    }

    @Override
    public void onMessage(Object data) {
        // Null data or a null parse result leaves the flag unchanged and posts nothing.
        if (data != null) {
            JsBean bean = new Gson().fromJson(data.toString(),
                    JsBean.class);
            if (bean != null) {
                handler.activity.hasShareBtn = bean.isShow;
            } else {
                return;
            }
            if (handler.activity.mHandler != null) {
                handler.activity.mHandler.post(new ShowShareButtonRunnable(this));
            }
        }
    }

}
