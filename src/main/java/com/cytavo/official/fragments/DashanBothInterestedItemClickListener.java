/*
 * Item click handler for DashanBothInterestedListFragment. It opens ProfileWebViewActivity on a
 * profile URL built from the clicked member's uid, with the share button turned off.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanBothInterestedItemClickListener implements AdapterView.OnItemClickListener{
    final DashanBothInterestedListFragment owner;
    DashanBothInterestedItemClickListener(DashanBothInterestedListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        Intent intent = new Intent(owner.context,ProfileWebViewActivity.class);
        // The adapter position i indexes owner.myFeelings directly, so rows and list entries must
        // line up. The uid is appended to the fixed profile path.
        intent.putExtra("url", "http://m.recruit.example/profile/"+owner.myFeelings.get(i).getUid());
        intent.putExtra("hasShareBtn", false);
        owner.context.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
