/*
 * Click handler for a common-buddy avatar in AccostMembersAdapter. It starts
 * ProfileWebViewActivity from the adapter's context, with a profile URL ending in the buddy's uid
 * and the share button turned off. Trace enter and exit calls surround the handling.
 */
package com.cytavo.official.adapters;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.AccostMembersResponseBean;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommonBuddyClickListener implements View.OnClickListener {
    final AccostMembersAdapter adapter;
    final AccostMembersResponseBean.CommonBuddy           buddy;

    CommonBuddyClickListener(final AccostMembersAdapter adapter, final AccostMembersResponseBean.CommonBuddy buddy) {
        this.adapter = adapter;
        this.buddy = buddy;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent browserIntent = new Intent(adapter.context, ProfileWebViewActivity.class);
        browserIntent.putExtra("url", "http://m.jobsite.example/profile/" + buddy.uid);
        browserIntent.putExtra("hasShareBtn",false);
        adapter.context.startActivity(browserIntent);
        NBSEventTraceEngine.onClickEventExit();
    }
}
