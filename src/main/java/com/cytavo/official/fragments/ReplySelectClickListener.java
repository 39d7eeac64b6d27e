/*
 * Toggles whether one conversation's user is chosen for a batch reply. The view's tag_first holds
 * the state as select or non-select, tag_second holds the conversation, and each tap flips the
 * state, swaps the checkbox image and updates selectedUserIds and selectedConversations together.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.ImageView;

import com.cytavo.lbs.R;
import com.cytavo.official.cache.im.model.ConversationBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ReplySelectClickListener implements View.OnClickListener {
    private final NewMessageFragment fragment;
    private final ImageView checkBox;

    ReplySelectClickListener(NewMessageFragment fragment, ImageView checkBox) {
        this.fragment = fragment;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String flag = v.getTag(R.id.tag_first).toString();
        ConversationBean conversationBean = (ConversationBean) v
                .getTag(R.id.tag_second);
        // A view without a conversation tag is left unchanged.
        if (conversationBean == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if (flag.equals("select")) {
            checkBox.setBackgroundResource(R.drawable.btn_select_opt);
            v.setTag(R.id.tag_first, "non-select");
            // The uid is turned into a string so it matches the string ids that
            // ReplySendClickListener joins into the request.
            fragment.selectedUserIds.remove(""
                    + conversationBean.toUserInfo.getUid());
            fragment.selectedConversations.remove(conversationBean);

        } else {
            checkBox.setBackgroundResource(R.drawable.btn_select_optfor);
            v.setTag(R.id.tag_first, "select");
            fragment.selectedUserIds.add(""
                    + conversationBean.toUserInfo.getUid());
            fragment.selectedConversations.add(conversationBean);

        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
