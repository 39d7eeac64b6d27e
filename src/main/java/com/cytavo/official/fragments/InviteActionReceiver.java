/*
 * Keeps an InvitePositionFragment's invite list in step with broadcasts, dispatching on the intent
 * action. An unread-count update reloads page 1 when the count rises above the cached value, then
 * stores the new count. The handled, accept and ignore actions mark the invite at clickIndex as
 * read and update its state, the list entry and the adapter. Any exception goes to the crash log
 * instead of leaving onReceive.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.ui.InviteActivity;

class InviteActionReceiver extends BroadcastReceiver {
    final InvitePositionFragment fragment;

    InviteActionReceiver(InvitePositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // A null action throws here and is caught below.
            if (action.equals("updata_invite_unread_count")) {
                int unReadCount = intent.getIntExtra("jobNum", 0);
                // For example, a cached count of 3 and a jobNum of 5 reloads from page 1 with
                // isRefresh false; a jobNum of 3 or lower only stores the value. A missing extra
                // reads as 0.
                if (unReadCount > fragment.inviteCache.getInvitePositionUnread()) {
                    fragment.isRefresh = false;
                    fragment.currentPage = 1;
                    fragment.loadInvites(1);
                }
                fragment.inviteCache.setInvitePositionUnread(unReadCount);
            } else if (action.equals(InviteActivity.ACTION_HANDLED)) {
                int index = intent.getIntExtra("clickIndex", 0);
                // A missing clickIndex reads as 0, the first invite; an index at or past the end
                // of the list is ignored.
                if (index < fragment.invites.size()) {
                    InviteListResponseBean response = fragment.invites.get(index);
                    response.setHandled(true);
                    response.setRead(true);
                    fragment.invites.set(index, response);
                    fragment.adapter.notifyDataSetChanged();
                }
            } else if (action.equals("action_invite_accept")) {
                int index = intent.getIntExtra("clickIndex", 0);
                if (index < fragment.invites.size()) {
                    InviteListResponseBean response = fragment.invites.get(index);
                    response.setIsAccept(1);
                    response.setRead(true);
                    fragment.invites.set(index, response);
                    fragment.adapter.notifyDataSetChanged();
                    // invitationStatus at this index mirrors the isAccept value set above: 1 here
                    // and 2 on the ignore action.
                    fragment.invitationStatus[index] = 1;
                }
            } else if (action.equals("action_invite_ignore")) {
                int index = intent.getIntExtra("clickIndex", 0);
                if (index < fragment.invites.size()) {
                    InviteListResponseBean response = fragment.invites.get(index);
                    response.setIsAccept(2);
                    response.setRead(true);
                    fragment.invites.set(index, response);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.invitationStatus[index] = 2;
                }
            }
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
            e.printStackTrace();
        }
    }
}
