/*
 * Click handler that opens a web page for a chance-talk message. It passes the talk's H5 address,
 * icon and description to WebViewActivity as the "url", "iconUrl" and "content" extras, launching
 * it from the owning MessageAdapter's context.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.cache.im.model.MChanceTalk;
import com.cytavo.official.ui.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ChanceTalkClickListener implements View.OnClickListener {
    final MessageAdapter owner;
    final MChanceTalk talk;

    ChanceTalkClickListener(MessageAdapter owner, MChanceTalk talk) {
        this.owner = owner;
        this.talk = talk;
    }

    @Override
    public void onClick(View v) {
        // The trace-engine enter and exit calls bracket the whole handler so the click is recorded
        // around the launch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(owner.context, WebViewActivity.class);
        intent.putExtra("url", talk.h5Url);
        intent.putExtra("iconUrl", talk.icon);
        intent.putExtra("content", talk.desc);
        owner.context.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
