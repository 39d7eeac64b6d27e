/*
 * Opens the chat screen for a tapped conversation and marks it read. The chat starts with the
 * conversation's to value as the uid extra, the stored unread state is cleared on
 * SingleThreadRunner, and the in-memory count and total are reset so the list redraws with zero
 * unread.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.ui.NewPrivateMessageChatUI;
import com.cytavo.official.util.SingleThreadRunner;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ConversationItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    private final NewMessageFragment fragment;

    ConversationItemClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        ConversationBean conversation = (ConversationBean) parent.getAdapter()
                .getItem(position);
        if (conversation != null) {
            Intent intent = new Intent(fragment.context,
                    NewPrivateMessageChatUI.class);
            intent.putExtra("uid", conversation.to);
            fragment.startActivity(intent);
            SingleThreadRunner.execute(new ConversationUnreadCleanRunnable(fragment, conversation));
            // Order matters here: the total must be lowered by the old count before the count is
            // set to 0, or it would subtract nothing.
            fragment.adjustUnreadTotal(-conversation.count);
            conversation.count = 0;
            fragment.conversationAdapter.notifyDataSetChanged();
            fragment.updateEmptyView();
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
