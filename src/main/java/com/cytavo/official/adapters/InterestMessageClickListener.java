/*
 * On click, logs the ProfileMesInterest analytics event and passes the message and position
 * captured at construction, with the clicked view, to the adapter's actionListener.onInterest.
 * Without a listener, only the event is logged.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class InterestMessageClickListener implements View.OnClickListener {
    final MMessage message;
    final int position;
    final MessageAdapter adapter;

    InterestMessageClickListener (MessageAdapter adapter, MMessage message, int position) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // The trace enter and exit bracket the whole handler, including the onInterest callback.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(adapter.context, "ProfileMesInterest");
        if (adapter.actionListener != null) {
            adapter.actionListener.onInterest(message, position, v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
