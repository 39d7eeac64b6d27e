/*
 * Acts on the choice made in a conversation's long-press menu: entry 0 toggles pin-to-top and
 * entry 1 opens the delete confirmation. Pinning updates both the in-memory setTop flag and the
 * stored flag, then re-sorts the fragment's list with its comparator and redraws it.
 */
package com.cytavo.official.fragments;

import android.content.DialogInterface;

import com.cytavo.official.cache.im.model.ConversationBean;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

class ConversationMenuListener implements DialogInterface.OnClickListener {
    private final ConversationBean conversation;
    private final NewMessageFragment fragment;

    ConversationMenuListener(NewMessageFragment fragment,
                             ConversationBean conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the chosen menu entry; any index other than 0 or 1 is ignored.
        switch (which) {
            case 0:
                // 设置消息置顶消息队列
                if (conversation.setTop == 0) {// 设置为置顶
                    MobclickAgent.onEvent(
                            fragment.getActivity(), "Top");
                    // The conversation is taken out and put back so the re-sort below decides its
                    // place using the updated setTop value.
                    fragment.conversations.remove(conversation);
                    conversation.setTop = 1;
                    fragment.managerDao
                            .updateConversationSetTop(
                                    conversation, true);
                    fragment.conversations.add(conversation);
                } else {
                    MobclickAgent.onEvent(
                            fragment.getActivity(), "CancelTop");
                    conversation.setTop = 0;
                    fragment.conversations.remove(conversation);
                    fragment.managerDao
                            .updateConversationSetTop(
                                    conversation, false);
                    fragment.conversations.add(conversation);
                }
                // Sorting after either branch is what moves a pinned or unpinned conversation to
                // its new position in the list.
                Collections.sort(fragment.conversations,
                        fragment.conversationComparator);
                fragment.conversationAdapter.notifyDataSetChanged();
                break;

            case 1:// 删除某一条消息
                NewMessageFragment.showDeleteDialog(fragment, conversation);
                break;

            default:
                break;
        }
    }
}
