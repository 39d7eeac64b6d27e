/*
 * Confirms deletion of one conversation from a dialog. It closes the dialog and starts the stored
 * delete through the fragment, then drops the conversation from the in-memory list and refreshes
 * the list, the empty view and the unread total.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class ConversationDeleteClickListener implements
        android.view.View.OnClickListener {
    private final PositionDetailDialog dialog;
    private final ConversationBean conversation;
    private final NewMessageFragment fragment;

    ConversationDeleteClickListener(
            NewMessageFragment fragment,
            PositionDetailDialog dialog,
            ConversationBean conversation) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NewMessageFragment.deleteConversationAsync(fragment, conversation);
        fragment.conversations.remove(conversation);
        fragment.conversationAdapter.notifyDataSetChanged();
        fragment.updateEmptyView();
        // The unread total drops by this conversation's count, because its unread messages go away
        // with it; a count of 3 lowers the total by 3.
        fragment.adjustUnreadTotal(-conversation.count);
        MobclickAgent.onEvent(fragment.getActivity(),
                "ChatDelete");
        NBSEventTraceEngine.onClickEventExit();
    }
}
