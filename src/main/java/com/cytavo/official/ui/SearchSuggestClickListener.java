/*
 * Handles a tap on a search suggestion: it copies the suggestion's text into the search box, shows
 * the results panel and sends the current searchType's request with that text. For position
 * search, the tapped row's index also sets the job type filter, matching the rows that
 * SearchTextWatcher builds.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SuggestBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SearchSuggestClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchSuggestClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// 发送搜索请求
		activity.resetHistory();
		// position indexes suggestList directly, with no header offset, unlike the history list.
		SuggestBean bean = activity.suggestList.get(position);
		activity.searchInput.setText(bean.suggestContent);
		activity.searchInput.setSelection(bean.suggestContent.length());
		activity.resetPanels();
		activity.resultLayout.setVisibility(View.VISIBLE);
		activity.historyLayout.setVisibility(View.GONE);
		// searchType: 1 company, 2 position, 3 contacts, 4 campus
		switch (activity.searchType) {
		case 1:
			activity.companyRequest.keyword = bean.suggestContent;
			activity.searchCompany(activity.companyRequest);
			break;
		case 2:
			activity.positionRequest.keyword = bean.suggestContent;
			// Row order follows the suggestion list: with internFlag 0 the rows are job types 1, 3
			// and 4; otherwise there are two rows, job types 1 and 4.
			switch (position) {
			case 0:
				// Each branch keeps four copies of the choice in step: the filter event, the
				// request's jobType as a string, the label text and jobTypeIndex.
				activity.jobFilterEvent.jobType = 1;
				activity.jobFilterEvent.jobTypeName = "全职";
				activity.positionRequest.jobType = String.valueOf(1);
				activity.jobTypeText.setText("全职");
				// The salary label text also follows the job type: type 4 sets a different label
				// than types 1 and 3.
				activity.salaryText.setText("薪资");
				activity.jobTypeIndex = 1;
				activity.jobTypeText.setTextColor(activity.getResources().getColor(R.color.title_bg));
				break;
			case 1:
				if (activity.internFlag == 0) {
					activity.jobFilterEvent.jobType = 3;
					activity.jobFilterEvent.jobTypeName = "实习";
					activity.positionRequest.jobType = String.valueOf(3);
					activity.jobTypeText.setText("实习");
					activity.salaryText.setText("薪资");
					activity.jobTypeIndex = 3;
					activity.jobTypeText.setTextColor(activity.getResources().getColor(R.color.title_bg));
				}else {
					activity.jobFilterEvent.jobType = 4;
					activity.jobFilterEvent.jobTypeName = "兼职";
					activity.positionRequest.jobType = String.valueOf(4);
					activity.jobTypeText.setText("兼职");
					activity.salaryText.setText("结算");
					activity.jobTypeIndex = 4;
					activity.jobTypeText.setTextColor(activity.getResources().getColor(R.color.title_bg));
				}
				break;
			case 2:
				// With a non-zero internFlag there is no row 2, so nothing changes here and the
				// earlier job type stays.
				if (activity.internFlag == 0) {
					activity.jobFilterEvent.jobType = 4;
					activity.jobFilterEvent.jobTypeName = "兼职";
					activity.positionRequest.jobType = String.valueOf(4);
					activity.jobTypeText.setText("兼职");
					activity.salaryText.setText("结算");
					activity.jobTypeIndex = 4;
					activity.jobTypeText.setTextColor(activity.getResources().getColor(R.color.title_bg));
				}
				break;
			default:
				break;
			}
			// The search runs even when no job-type branch applied, keeping the request's previous
			// jobType.
			activity.searchPosition(activity.positionRequest);
			break;
		case 3:
			activity.personRequest.keyword = bean.suggestContent;
			activity.searchPerson(activity.personRequest);
			break;

		case 4:
			activity.campusRequest.keyword = bean.suggestContent;
			activity.searchCampus(activity.campusRequest);
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
