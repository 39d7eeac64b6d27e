/*
 * Opens a profile web page for the tapped block-list entry, with the page address built from the
 * friend's uid and the share button turned off.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.Friend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 点击打开用户主页
 */

class BlackListItemClickListener implements AdapterView.OnItemClickListener {
    private final BlackListActivity activity;

    BlackListItemClickListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        NBSEventTraceEngine.onItemClickEnter(view, i, this);
        // Reads friendList at the adapter position i, so the list must match what the adapter
        // shows; a null entry opens nothing.
        Friend user = activity.friendList.get(i);
        if (user != null) {
            Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
            intent.putExtra("url", "http://m.jobsite.example/profile/" + user.uid);
            intent.putExtra("hasShareBtn", false);
            activity.mContext.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
