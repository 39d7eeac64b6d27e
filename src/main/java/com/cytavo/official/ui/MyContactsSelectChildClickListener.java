/*
 * Turns a tap on a contact row in the grouped list into a friend selection on the activity.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.ExpandableListView;

import com.cytavo.official.bean.Friend;

import java.util.List;

class MyContactsSelectChildClickListener implements ExpandableListView.OnChildClickListener {
    final MyContactsSelectActivity activity;

    MyContactsSelectChildClickListener(MyContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        // friendGroups holds one list of friends per group, indexed first by group and then by
        // child.
        Friend friend = (Friend) ((List) this.activity.friendGroups.get(groupPosition)).get(childPosition);
        if (friend != null) {
            this.activity.selectFriend(friend);
        }

        // Returning false leaves the click unconsumed, so the list's own child-click handling
        // still runs.
        return false;
    }
}
