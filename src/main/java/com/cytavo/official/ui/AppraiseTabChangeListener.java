/*
 * Keeps the activity's pager in step with its tab host by moving it, animated, to the page at the
 * selected tab tag's index in tabTags.
 */
package com.cytavo.official.ui;

import android.widget.TabHost;

class AppraiseTabChangeListener implements TabHost.OnTabChangeListener {
    final MyAppraiseActivity activity;

    AppraiseTabChangeListener(MyAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        int ItemIndex = this.activity.tabTags.indexOf(tabId);
        // A tag that is not in tabTags gives -1, and the pager stays where it is.
        if (ItemIndex != -1) {
            this.activity.viewPager.setCurrentItem(ItemIndex, true);
        }
    }
}
