/*
 * Dispatches taps on the chat plus menu by position and logs an analytics event for each. 0 is
 * exchange, 1 auto reply, 2 picture, 3 contact picker with request code 107, 4 resume, and 5 job
 * picker with request code 108; other positions do nothing.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class PlusMenuItemClickListener implements AdapterView.OnItemClickListener {
    final NewPrivateMessageChatUI chatUI;

    PlusMenuItemClickListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        switch (position) {
        case 0:
            MobclickAgent.onEvent(chatUI, "Plus_ExchangeClick");
            chatUI.onExchangeClick();
            break;

        case 1:
            MobclickAgent.onEvent(chatUI, "AutoReplyClick");
            chatUI.onAutoReplyClick();
            break;

        case 2:
            MobclickAgent.onEvent(chatUI, "Plus_PictureClick");
            chatUI.onPictureClick();
            // Cases 2, 3 and 5 hide the plus menu here; cases 0, 1 and 4 do not change it in this
            // method.
            chatUI.plusMenu.setVisibility(View.GONE);
            break;

        case 3:
            MobclickAgent.onEvent(chatUI, "Plus_IdClick");
            Intent recommIntent = new Intent(chatUI.mContext, MyContactsSelectActivity.class);
            // The picker's result returns to chatUI's onActivityResult with request code 107.
            chatUI.startActivityForResult(recommIntent, 107);

            chatUI.plusMenu.setVisibility(View.GONE);

            break;

        case 4:
            MobclickAgent.onEvent(chatUI, "Plus_ResumeClick");
            chatUI.onResumeClick();
            break;

        case 5:
            MobclickAgent.onEvent(chatUI, "Plus_JobClick");
            Intent jobIntent = new Intent(chatUI.mContext, SelectJobActivity.class);
            // SelectJobActivity's result returns to chatUI with request code 108.
            chatUI.startActivityForResult(jobIntent, 108);
            chatUI.plusMenu.setVisibility(View.GONE);

            break;

        default:
            break;
        }
        NBSEventTraceEngine.onItemClickExit();
    }

}
