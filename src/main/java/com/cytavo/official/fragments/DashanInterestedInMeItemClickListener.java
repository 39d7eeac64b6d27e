/*
 * Item click handler for DashanInterestedInMeListFragment. It opens ProfileWebViewActivity on a
 * profile URL ending in the clicked item's uid, with the share button turned off.
 */
package com.cytavo.official.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.ui.ProfileWebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DashanInterestedInMeItemClickListener implements AdapterView.OnItemClickListener {
    final DashanInterestedInMeListFragment owner;

    DashanInterestedInMeItemClickListener(DashanInterestedInMeListFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        Intent intent = new Intent(owner.context, ProfileWebViewActivity.class);
        // Position i is used directly as an index into owner.items, so the adapter's rows and
        // owner.items must stay in the same order.
        intent.putExtra("url", "http://m.recruit.example/profile/"
                + owner.items.get(i).getUid());
        intent.putExtra("hasShareBtn", false);
        owner.context.startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
    }
}
