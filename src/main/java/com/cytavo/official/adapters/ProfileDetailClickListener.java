/*
 * Click handler that posts a GetProfileDetailEvent on the default EventBus, so a subscriber
 * registered for that event handles the profile-detail request.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.eventbus.GetProfileDetailEvent;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

class ProfileDetailClickListener implements View.OnClickListener {
    final MessageAdapter owner;

    ProfileDetailClickListener(MessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A new event is posted on each click; if nothing is subscribed to that event type, no
        // handler runs.
        EventBus.getDefault().post(new GetProfileDetailEvent());
        NBSEventTraceEngine.onClickEventExit();
    }
}
