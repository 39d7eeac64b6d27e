/*
 * Click handler that forwards a message, and the position it was bound at, to the owning
 * MessageAdapter's statusListener; it does nothing when no listener is set.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.cache.im.model.MMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageActionClickListener2 implements View.OnClickListener {
    final MessageAdapter owner;
    final MMessage message;
    final int position;

    MessageActionClickListener2(MessageAdapter owner, MMessage message, int position) {
        this.owner = owner;
        this.message = message;
        // Captured when the listener is built, so it is the row index at bind time, not at click
        // time.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The listener is looked up at click time, so one set after binding still receives the
        // click.
        if (owner.statusListener != null) {
            owner.statusListener.onMessageClick(message, position);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
