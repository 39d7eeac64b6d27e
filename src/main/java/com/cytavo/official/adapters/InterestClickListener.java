/*
 * Forwards a tap on a row's interest button to the adapter's OnInterestActionListener as
 * onInterest. It passes the item's uid and the row position captured when the row was bound. The
 * adapter's listener field is read at click time.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.InterestedMembersResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InterestClickListener implements View.OnClickListener {
    final InterestedMembersAdapter adapter;
    final InterestedMembersResponseBean.InterestMember.InterestMemberItem       item;
    final int                   position;

    InterestClickListener(final InterestedMembersAdapter adapter, final InterestedMembersResponseBean.InterestMember.InterestMemberItem item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        adapter.listener.onInterest(item.getUid(), position);
        NBSEventTraceEngine.onClickEventExit();
    }

}
