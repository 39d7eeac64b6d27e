/*
 * Hides the soft keyboard whenever the user starts or stops scrolling the contact search results.
 */
package com.cytavo.official.ui;

import android.widget.AbsListView;

class MyContactsSearchScrollListener implements AbsListView.OnScrollListener {
    final MyContactsSearchActivity activity;

    MyContactsSearchScrollListener(MyContactsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires on every state change, idle included, so the keyboard stays hidden while the list
        // is handled.
        this.activity.hideKeyboard();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
