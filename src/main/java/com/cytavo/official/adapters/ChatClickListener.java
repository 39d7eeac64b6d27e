/*
 * Opens a private chat from the chat icon of a MyFeelingsAdapter row. The clicked view's tag
 * carries the row's item, and that item's uid is passed to NewPrivateMessageChatUI after an
 * analytics event is logged.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.MyFeelingsResponseBean.MyFeelings.MyFeelingsItem;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ChatClickListener implements View.OnClickListener {

    final MyFeelingsAdapter owner;

    ChatClickListener(MyFeelingsAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MyFeelingsItem fs = (MyFeelingsItem) v.getTag();
        // A view without a tag does nothing, but the trace exit is still called before returning
        // so each enter is paired with an exit.
        if (fs == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        MobclickAgent.onEvent(owner.context, "ChatInterestedEntrance");
        Intent intent = new Intent();
        intent.setClass(owner.context, NewPrivateMessageChatUI.class);
        intent.putExtra("uid", fs.getUid());
        owner.context.startActivity(intent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
