/*
 * Opens a profile page for the contact tapped in the search results. The page shows the user's own
 * profile or the tapped contact's profile, depending on whether the account matches. Tap timing is
 * reported to the tracing engine around the work.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.Friend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyContactsSearchItemClickListener implements AdapterView.OnItemClickListener {
    final MyContactsSearchActivity activity;

    MyContactsSearchItemClickListener(MyContactsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The row position indexes searchResults directly, with no header offset, so the list must
        // have no header rows.
        Friend friend = this.activity.searchResults.get(position);
        if (friend != null) {
            Intent intent;
            // The account string is compared with the friend's numeric uid as text. A match opens
            // a fixed own-profile address; any other uid is appended to the profile address. Both
            // cases hide the share button.
            if (CytavoApp.getInstance().getAccount().equals(String.valueOf(friend.uid))) {
                intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.careers.example/profile/mine");
                intent.putExtra("hasShareBtn", false);
                this.activity.mContext.startActivity(intent);
            } else {
                intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
                intent.putExtra("url", "http://m.careers.example/profile/" + friend.uid);
                intent.putExtra("hasShareBtn", false);
                this.activity.mContext.startActivity(intent);
            }

            // Runs only when a friend was found, so a null entry leaves the keyboard as it is.
            this.activity.hideKeyboard();
        }

        NBSEventTraceEngine.onItemClickExit();
    }
}
