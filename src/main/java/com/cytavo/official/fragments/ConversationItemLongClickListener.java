/*
 * Shows the fragment's menu for a long-pressed conversation.
 */
package com.cytavo.official.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.cache.im.model.ConversationBean;

class ConversationItemLongClickListener implements
        android.widget.AdapterView.OnItemLongClickListener {
    private final NewMessageFragment fragment;

    ConversationItemLongClickListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        ConversationBean conversation = (ConversationBean) parent.getAdapter()
                .getItem(position);
        if (conversation != null) {
            NewMessageFragment.showConversationMenu(fragment, conversation);
        }
        // Returning true marks the long press as handled, so the list does not also fire a normal
        // item click; this holds even when the item is null and no menu is shown.
        return true;
    }
}
