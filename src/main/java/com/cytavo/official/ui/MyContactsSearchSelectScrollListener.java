/*
 * Hides the keyboard when the select-screen result list starts or stops scrolling.
 */
package com.cytavo.official.ui;

import android.widget.AbsListView;

class MyContactsSearchSelectScrollListener implements AbsListView.OnScrollListener {
    final MyContactsSearchSelectActivity activity;

    MyContactsSearchSelectScrollListener(MyContactsSearchSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll state, idle included, triggers the hide.
        this.activity.hideKeyboard();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
