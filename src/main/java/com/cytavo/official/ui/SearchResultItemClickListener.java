/*
 * Turns a tap on a search result row into the screen that row opens. The row comes from resultList
 * when searchType is 2, and from tabHelper otherwise. Its class, tested with instanceof, picks the
 * target activity and extras. Any non-null row that is not a company, person or campus row is
 * handled as a job.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cytavo.official.bean.SearchCampusResponseBean;
import com.cytavo.official.bean.SearchCompanyResponseBean;
import com.cytavo.official.bean.SearchPersonsResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * A result row opens its screen as the app's other lists do: a job its detail (with the page's
 * other jobs to swipe to), a company its page, a person the profile, a campus item its web page
 * or, without one, its detail. The footer opens nothing.
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity activity;

	SearchResultItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The enter and exit trace calls bracket the whole handler, including the paths that open
		// nothing.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The list position counts header views; subtracting them gives the data index. A header
		// tap goes negative and a footer tap goes past the end, and both leave row null.
		position -= activity.listView.getHeaderViewsCount();
		Object row = null;
		if (activity.searchType == 2 && position >= 0 && position < activity.resultList.size()) {
			row = activity.resultList.get(position);
		} else if (activity.searchType != 2 && position >= 0 && position < activity.tabHelper.size()) {
			row = activity.tabHelper.get(position);
		}
		Intent intent = new Intent();
		if (row instanceof SearchCompanyResponseBean.Corp) {
			intent.setClass(activity.mContext, CompanyIndexUI.class);
			intent.putExtra("corpId", (long) ((SearchCompanyResponseBean.Corp) row).corpId);
		} else if (row instanceof SearchPersonsResponseBean.Person) {
			intent.setClass(activity.mContext, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.careers.example/profile/" + ((SearchPersonsResponseBean.Person) row).uid);
			intent.putExtra("hasShareBtn", false);
		} else if (row instanceof SearchCampusResponseBean.Campus) {
			SearchCampusResponseBean.Campus campus = (SearchCampusResponseBean.Campus) row;
			// A null or empty h5Url falls back to the native project detail, keyed by projectId,
			// with the company logo.
			if (campus.h5Url == null || "".equals(campus.h5Url)) {
				intent.setClass(activity.mContext, ShoolProDetailUI.class);
				intent.putExtra("school_id", campus.projectId);
				intent.putExtra("logourl", campus.corpLogo);
			} else {
				intent.setClass(activity.mContext, WebViewActivity.class);
				intent.putExtra("url", campus.h5Url);
			}
		} else if (row != null) {
			// Every job id in resultList is passed, so the detail screen can page between them. A
			// tap at index 3 sends clickIndex 3, which starts the detail on the fourth id.
			String[] jids = new String[activity.resultList.size()];
			for (int i = 0; i < jids.length; i++) {
				jids[i] = activity.resultList.get(i).getJid();
			}
			intent.setClass(activity.mContext, JobInfoActivity.class);
			intent.putExtra("jids", jids);
			intent.putExtra("clickIndex", position);
			intent.putExtra("classname", "SearchActivity");
		}
		// Nothing is started for a null row, so taps on the header, the footer or out-of-range
		// rows do nothing.
		if (row != null) {
			activity.startActivity(intent);
		}
		NBSEventTraceEngine.onItemClickExit();
	}
}
