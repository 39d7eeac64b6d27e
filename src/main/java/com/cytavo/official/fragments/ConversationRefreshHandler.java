/*
 * Receives loaded conversations on the handler's thread and swaps them into the fragment. It ends
 * the pull-to-refresh animation, replaces the list contents, redraws, schedules afterLoadRunnable,
 * and updates the empty view before telling the fragment the load is done.
 */
package com.cytavo.official.fragments;

import android.os.Handler;
import android.os.Message;

import com.cytavo.official.cache.im.model.ConversationBean;

import java.util.List;

class ConversationRefreshHandler extends Handler {
    private final NewMessageFragment fragment;

    ConversationRefreshHandler(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (fragment.conversationList != null) {
                    fragment.conversationList.onRefreshComplete();
                }
                List<ConversationBean> conversations = (List<ConversationBean>) msg.obj;
                // A null list leaves the current conversations untouched, though the refresh
                // animation has already been stopped.
                if (conversations != null) {
                    fragment.conversations.clear();
                    fragment.conversations.addAll(conversations);
                    fragment.conversationAdapter.notifyDataSetChanged();
                    fragment.handler.post(fragment.afterLoadRunnable);
                    fragment.updateEmptyView();
                    fragment.onConversationsLoaded();
                    // Clearing the received list does not affect the fragment, because addAll
                    // copied its elements into the fragment's own list.
                    conversations.clear();
                }
                break;
            default:
                break;
        }
    }
}
