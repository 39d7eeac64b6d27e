/*
 * Keeps the contact picker's group headers from reacting to taps.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.ExpandableListView;

class MyContactsSelectGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MyContactsSelectActivity activity;

    MyContactsSelectGroupClickListener(MyContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        // Returning true consumes the click, so tapping a header neither expands nor collapses its
        // group.
        return true;
    }
}
