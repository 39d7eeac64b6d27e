/*
 * Click handler for the status-5 empty view from FeedResponseHandler. It broadcasts the
 * to_message_fragemt_action intent and then asks the switch-filter UI to finish after a delay.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageFragmentClickListener implements OnClickListener {
    FeedResponseHandler parent;

    MessageFragmentClickListener(FeedResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        parent.callback.ui.mContext.sendBroadcast(new Intent("to_message_fragemt_action"));
        parent.callback.ui.finishDelayed();
        NBSEventTraceEngine.onClickEventExit();
    }

}
