/*
 * Hides the keyboard and passes the tapped search result to the activity as the chosen friend. The
 * tap is bracketed by trace calls.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.Friend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyContactsSearchSelectItemClickListener implements AdapterView.OnItemClickListener {
    final MyContactsSearchSelectActivity activity;

    MyContactsSearchSelectItemClickListener(MyContactsSearchSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The position maps straight into searchResults, so the adapter rows must line up with
        // that list one to one.
        Friend friend = this.activity.searchResults.get(position);
        if (friend != null) {
            // The keyboard is hidden before selectFriend, so it is already down when the selection
            // is handled.
            this.activity.hideKeyboard();
            this.activity.selectFriend(friend);
        }

        NBSEventTraceEngine.onItemClickExit();
    }
}
