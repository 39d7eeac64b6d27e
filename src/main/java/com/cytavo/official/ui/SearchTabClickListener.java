/*
 * Switches the search screen among its four result tabs. Each tap logs an analytics event. If the
 * tapped tab is not already active, the code clears the tab state, selects the tab bar entry, sets
 * searchType, title, hint and list adapter, and then reruns the kept keyword for the new type or
 * runs the cleared-keyword path. Each tap also posts a delayed code that makes the result handler
 * reset the tab bar, and finally shows either the results or the empty layout, depending on the
 * keyword.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class SearchTabClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchTabClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	// searchType: 1 company, 2 position, 3 contacts, 4 campus
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(activity.mContext, activity.getResources().getString(R.string.search_change_clicked));
		switch (v.getId()) {
		case R.id.campus_recruitment:
			// Tapping the active tab skips the switch and the search, but it still posts the
			// delayed message and updates the panels below.
			if (activity.searchType != 4) {
				activity.tabHelper.clear();
				activity.resetPanels();
				// Tab bar indexes differ from searchType values: campus 4 is index 1, company 1 is
				// index 2, position 2 is index 0, and contacts 3 is index 3.
				activity.tabBar
                        .select(1);
				activity.searchType = 4;
				activity.applySearchType(activity.searchType);
				activity.titleText.setText("校招");
				activity.searchInput.setHint("请输入校招项目");
				activity.listView.setAdapter(activity.campusAdapter);

				// activity.keyword is the value stored by the text watcher with its spaces
				// removed, not a fresh read of the box.
				if (!TextUtil.isBlank(activity.keyword)) {
                    activity.setLastUpdateLabel(false);
					activity.searchCampus(activity.campusRequest);
				} else {
					activity.onKeywordCleared();
				}
			}
            // Sent 100 ms later whether or not the tab changed; the result handler resets the tab
            // bar when it arrives.
            activity.uiHandler.sendEmptyMessageDelayed(1003,100);
            break;
        case R.id.company:
			if (activity.searchType != 1) {
				activity.tabHelper.clear();
				activity.resetPanels();
                activity.tabBar
						.select(2);
				activity.searchType = 1;
				activity.applySearchType(activity.searchType);
				activity.titleText.setText("公司");
				activity.searchInput.setHint("请输入公司名称");
				activity.listView.setAdapter(activity.companyAdapter);

				if (!TextUtil.isBlank(activity.keyword)) {
                    activity.setLastUpdateLabel(false);
					activity.searchCompany(activity.companyRequest);
				} else {
					activity.onKeywordCleared();
				}
			}
            activity.uiHandler.sendEmptyMessageDelayed(1004,100);
            break;
        case R.id.position:
			if (activity.searchType != 2) {
				activity.tabHelper.clear();
				activity.resetPanels();
				activity.tabBar
                        .select(0);
				activity.searchType = 2;
				// Only the position tab resets jobTypeIndex.
				activity.jobTypeIndex = 0;
				activity.applySearchType(activity.searchType);
				activity.titleText.setText("职位");
				activity.searchInput.setHint("请输入职位名");
				activity.listView.setAdapter(activity.positionAdapter);

				if (!TextUtil.isBlank(activity.keyword)) {
                    activity.setLastUpdateLabel(false);
					activity.searchPosition(activity.positionRequest);
				} else {
					activity.onKeywordCleared();
				}
			}
            activity.uiHandler.sendEmptyMessageDelayed(1002,100);
            break;
        case R.id.contacts:
			if (activity.searchType != 3) {
				activity.tabHelper.clear();
				activity.resetPanels();
				activity.tabBar
                        .select(3);
				activity.searchType = 3;
				activity.applySearchType(activity.searchType);
				activity.titleText.setText("人脉");
				activity.searchInput.setHint("请输入姓名、公司名或职位");
				activity.listView.setAdapter(activity.personAdapter);

				if (!TextUtil.isBlank(activity.keyword)) {
                    activity.setLastUpdateLabel(false);
					activity.searchPerson(activity.personRequest);
				} else {
					activity.onKeywordCleared();
				}
			}
            activity.uiHandler.sendEmptyMessageDelayed(1005,100);
            break;
        default:
            break;
        }
		// Runs after the switch for any tapped view, including ids that fall to the default
		// branch.
		if (!TextUtil.isBlank(activity.keyword)) {
			activity.resetPanels();
			activity.resultLayout.setVisibility(View.VISIBLE);
			activity.historyLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.GONE);
		} else {
			activity.resultLayout.setVisibility(View.GONE);
			activity.historyLayout.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.refreshEmptyLayout();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
