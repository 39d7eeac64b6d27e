/*
 * Keeps the student list's ViewPager in step with its TabHost by turning the selected tab's tag
 * into a page index.
 */
package com.cytavo.official.ui;

import android.widget.TabHost;

class ApplyBackListStudentTabListener implements TabHost.OnTabChangeListener {

    final ApplyBackListStudentActivity studentListActivity;

    ApplyBackListStudentTabListener(ApplyBackListStudentActivity studentListActivity) {
        this.studentListActivity = studentListActivity;
    }

    @Override
    public void onTabChanged(String tabId) {
        // The position of tabId in tabTags is the page index, and the pager moves there with a
        // smooth scroll. Example: with tags ["all","pending"], the tag "pending" moves to page 1.
        // An unknown tag gives -1 and leaves the pager where it is.
        int index = studentListActivity.tabTags.indexOf(tabId);
        if (index != -1) {
            studentListActivity.viewPager.setCurrentItem(index, true);
        }

    }
}
