/*
 * Click handler for the message button of the meet-together dialog that opens
 * NewPrivateMessageChatUI for the last shown member and closes the dialog.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class SendMessageClickListener implements OnClickListener {
    LayoutDialog dialog;
    DashanSwitchFilterUI ui;

    SendMessageClickListener(DashanSwitchFilterUI parent, LayoutDialog dialog) {
        ui = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Without a lastMember nothing happens and the dialog stays open. The uid comes from
        // lastMember, which CardSwipeListener and FeedResponseHandler keep set.
        if (ui.lastMember != null) {
            MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                    .getString(R.string.Dashan_switch_meet_together_message));
            Intent msgIntent = new Intent(ui.mContext, NewPrivateMessageChatUI.class);
            msgIntent.putExtra("uid", ui.lastMember.uid);
            ui.startActivity(msgIntent);
            dialog.dismiss();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
