/*
 * Switches the screen to the chosen advantage tab using the cached evaluateList entries rather
 * than a new request. It records the index, marks the tab in the adapter and shows that entry's
 * people count. It enables or disables loading more depending on whether the cache has reached the
 * last page. When the entry has users, it replaces the tab's user list with them and makes that
 * tab's refresh layout the only visible one.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.AdvantagesEvaluateListResponseBean;
import com.cytavo.official.bean.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

class AdvantagesEvaluateTabSelectedListener implements AdapterView.OnItemSelectedListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateTabSelectedListener(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemSelectedEnter(view, position, this);

        // currentIndex changes before the empty check, so it stays updated even when there is no
        // data to show.
        activity.currentIndex = position;
        activity.tabAdapter.setSelectedIndex(position);
        if (activity.evaluateList == null || activity.evaluateList.size() == 0) {
            NBSEventTraceEngine.onItemSelectedExit();
            return;
        }

        AdvantagesEvaluateListResponseBean.AllUserInfo.AdvantagesEvaluate item = activity.evaluateList
                .get(position);
        int peopleCount = item.peopleCount;
        activity.peopleCountText.setText(peopleCount + "人选择了这项优势");
        if (peopleCount != 0) {
            activity.peopleCountView.setVisibility(View.VISIBLE);
        } else {
            activity.peopleCountView.setVisibility(View.INVISIBLE);
        }

        if (item.isLastPage) {
            activity.refreshLayouts[activity.currentIndex].setNoMoreData();
            activity.refreshLayouts[activity.currentIndex].setLoadMoreEnabled(false);
        } else {
            // Unlike the list callback, a tab that is not on its last page gets its footer reset
            // and loading more turned back on.
            activity.refreshLayouts[activity.currentIndex].resetFooter();
            activity.refreshLayouts[activity.currentIndex].setLoadMoreEnabled(true);
        }

        List<UserInfo> userInfoList = item.userInfoList;
        if (userInfoList != null) {
            // Clears first, so the tab shows exactly the cached users rather than adding them
            // twice.
            activity.userLists[activity.currentIndex].clear();
            activity.userLists[activity.currentIndex].addAll(userInfoList);
            activity.userAdapters[activity.currentIndex].notifyDataSetChanged();

            // Layout visibility changes only when the entry has a user list.
            for (int i = 0; i < activity.refreshLayouts.length; i++) {
                activity.refreshLayouts[i].setVisibility(View.INVISIBLE);
            }
            activity.refreshLayouts[activity.currentIndex].setVisibility(View.VISIBLE);
        }

        NBSEventTraceEngine.onItemSelectedExit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
