/*
 * Card-swipe callbacks for DashanSwitchFilterUI that read and write the UI's member fields
 * directly. Removing the top card moves currentMember into lastMember and takes the head of the
 * list as the new current member. A left swipe ignores the member and a right swipe likes it; each
 * logs an analytics event and requests the next page when no cards remained.
 */
package com.cytavo.official.ui;

import android.annotation.TargetApi;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AccostMembersResponseBean.Member;
import com.umeng.analytics.MobclickAgent;

class CardSwipeListener implements BaseSwitchActivity.CardEventListener {

    DashanSwitchFilterUI ui;

    CardSwipeListener(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // A null current member does not overwrite lastMember, so the last shown member is kept
        // when the list runs dry.
        if (ui.currentMember != null) {
            ui.lastMember = ui.currentMember;
        }
        if (ui.memberList.size() > 0) {
            ui.currentMember = ui.getMemberList().get(0);
        } else {
            ui.currentMember = null;
        }
    }

    @Override
    @TargetApi(11)
    public void onLeftCardExit(Object dataObject) {
        ui.hasSwiped = true;
        // The count is read before ignoreMember runs, so the page check uses the value from before
        // this swipe is handled.
        int current = ui.getRemainingCount();
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Dashan_switch_left_ignore));
        ui.ignoreMember();

        // no cards left: load the next page
        if (current == 0) {
            // Pre-increment advances the stored page first, so page 2 becomes 3 and 3 is the page
            // requested.
            ui.loadMembers(true, ui.typeCode, 1, ++ui.page, ui.params);
        }
    }

    @Override
    public void onScroll(float progress) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {

    }

    @Override
    @TargetApi(11)
    public void onRightCardExit(Object dataObject) {
        ui.hasSwiped = true;
        int current = ui.getRemainingCount();
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Dashan_switch_right_like));
        ui.likeMember();

        if (current == 0) {
            ui.loadMembers(true, ui.typeCode, 1, ++ui.page, ui.params);
        }
    }
}
