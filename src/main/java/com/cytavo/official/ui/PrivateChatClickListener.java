/*
 * Click listener that hides the tip view and opens NewPrivateMessageChatUI, passing the UI's uid
 * under the key "uid". The tracing enter and exit calls wrap this work.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PrivateChatClickListener implements
        View.OnClickListener
{

    final GoudaChanceUI ui;

    PrivateChatClickListener(GoudaChanceUI ui)
    {
        this.ui = ui;
    }

    @Override
    public void onClick(View v)
    {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ui.tipView.setVisibility(View.GONE);
        Intent i = new Intent(ui.mContext, NewPrivateMessageChatUI.class);
        i.putExtra("uid", ui.uid);
        ui.startActivity(i);
        NBSEventTraceEngine.onClickEventExit();
    }

}
