/*
 * Opens ImageBrowserActivity on the shown user's avatar. OtherPeopleHandler attaches this listener
 * only in message 2010, inside its profileInfo null check, so profileInfo is set by the time a
 * click arrives.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AvatarClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;

    AvatarClickListener(OtherPeopleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(handler.activity.context, ImageBrowserActivity.class);
        // The type code 3 is sent together with the avatar URL under intent_image_value.
        intent.putExtra("intent_image_value_type", 3);
        intent.putExtra("intent_image_value", handler.activity.profileInfo.avatarUrl);
        handler.activity.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
