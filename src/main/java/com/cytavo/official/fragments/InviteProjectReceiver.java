/*
 * Listens to broadcasts for InviteProjectFragment and handles two actions. An unread-count update
 * reloads the first page when the count has grown. A project click marks that list item as handled
 * and redraws the list. Any other action does nothing.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.ui.InviteActivity;

class InviteProjectReceiver extends BroadcastReceiver {

    final InviteProjectFragment fragment;

    InviteProjectReceiver(InviteProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals("updata_invite_unread_count")) {
            int count = intent.getIntExtra("projectNum", 0);
            // Only a rise reloads: a cached 2 and a broadcast 3 request page 1, while an equal or
            // lower count only updates the cache.
            if(count > this.fragment.inviteCache.getInviteProjectUnread()) {
                this.fragment.refreshing = false;
                this.fragment.page = 1;
                this.fragment.requestPage(this.fragment.page);
            }

            // Stored after the comparison, so the next broadcast is compared with this count.
            this.fragment.inviteCache.setInviteProjectUnread(count);
        } else if(action.equals(InviteActivity.ACTION_CLICK_PROJECT)) {
            int position = intent.getIntExtra("clickIndex", 0);
            // A missing clickIndex falls back to 0, so the first item is marked.
            InviteListResponseBean bean = fragment.inviteList.get(position);
            bean.setHandled(true);
            fragment.inviteList.set(position, bean);
            this.fragment.adapter.notifyDataSetChanged();
        }

    }
}
