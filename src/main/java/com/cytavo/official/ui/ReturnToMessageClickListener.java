/*
 * Click handler for the status-7 empty view. It broadcasts to_message_fragemt_action and then has
 * DashanSwitchFilterUI finish after a delay, the same steps MessageFragmentClickListener takes for
 * status 5.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReturnToMessageClickListener implements OnClickListener {
    FeedResponseHandler parent;

    ReturnToMessageClickListener(FeedResponseHandler parent) {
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
