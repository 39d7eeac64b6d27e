/*
 * Runnable, posted for the no-network case, that shows an empty view built with -1 whose retry
 * button reloads members through NetworkRetryClickListener.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.DialogFactory;

class NetworkErrorRunnable2 implements Runnable {
    FeedRequestCallback callback;

    NetworkErrorRunnable2(FeedRequestCallback parent) {
        callback = parent;
    }

    @Override
    public void run() {
        callback.ui.showEmptyView(DialogFactory.createEmptyView(callback.ui.mContext,
                -1, new NetworkRetryClickListener(this)));
    }

}
