/*
 * Runnable, posted for request errors, that shows an empty view built with -1 and a
 * RequestRetryClickListener that retries the same load.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.DialogFactory;

class RequestErrorRunnable implements Runnable {
    FeedRequestCallback callback;

    RequestErrorRunnable(FeedRequestCallback parent) {
        callback = parent;
    }

    @Override
    public void run() {
        callback.ui.showEmptyView(DialogFactory.createEmptyView(callback.ui.mContext,
                -1, new RequestRetryClickListener(this)));
    }

}
