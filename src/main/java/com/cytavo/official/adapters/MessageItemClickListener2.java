/*
 * Click handler for a message row that passes its message and bound position to the owning
 * MessageAdapter's statusListener; it does nothing when no listener is set.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageItemClickListener2 implements View.OnClickListener {
    final MessageAdapter owner;
    final MMessage message;
    final int position;

    MessageItemClickListener2(MessageAdapter owner, MMessage message, int position) {
        this.owner = owner;
        this.message = message;
        // The position is fixed at construction, so it reflects the row index at bind time.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Read on each click, so a listener registered or cleared after binding takes effect
        // immediately.
        if (owner.statusListener != null) {
            owner.statusListener.onMessageClick(message, position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
