/*
 * Opens the profile web view for the tapped user in the current tab's list. If the user's uid,
 * turned into a string, equals the current user id, the viewer's own profile address is used.
 * Otherwise the address ends with the uid. In both cases the share button is turned off.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AdvantagesEvaluateUserClickListener implements AdapterView.OnItemClickListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateUserClickListener(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);

        // An empty or missing list for the tab returns without opening anything.
        if (activity.userLists[activity.currentIndex] == null || activity.userLists[activity.currentIndex].size() == 0) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        UserInfo user = activity.userLists[activity.currentIndex].get(position);
        // Compares as strings, so uid 42 matches a current id of "42".
        if (CytavoApp.getCurrentUserId().equals(String.valueOf(user.getUid()))) {
            Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
            intent.putExtra("url", "http://m.jobsite.example/profile/mine");
            intent.putExtra("hasShareBtn", false);
            activity.mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
            intent.putExtra("url", "http://m.jobsite.example/profile/" + user.getUid());
            intent.putExtra("hasShareBtn", false);
            activity.mContext.startActivity(intent);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
