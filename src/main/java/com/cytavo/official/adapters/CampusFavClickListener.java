/*
 * Handles a tap on a campus favourite button by building a favourite request for the campus
 * captured at bind time and posting it. The reply goes to CampusFavCallback, which reads this
 * listener's adapter and campus fields.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.CollectionProjectRequestBean;
import com.cytavo.official.bean.SearchCampusResponseBean.Campus;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Click handler for a campus row's favourite button. It posts an add or remove request, and its
 * callback updates the row holding this listener's campus.
 */
class CampusFavClickListener implements View.OnClickListener {
	final SearchCampusAdapter adapter;
	final int position;
	final Campus campus;

	CampusFavClickListener(SearchCampusAdapter adapter, int position,
			Campus campus) {
		this.adapter = adapter;
		this.position = position;
		this.campus = campus;
	}

	@Override
	public void onClick(final View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Records the tapped row on the adapter before the request goes out.
		adapter.campusIndex = position;
		CollectionProjectRequestBean bean = new CollectionProjectRequestBean();
		bean.id = String.valueOf(campus.projectId);
		// favType is 1 here, whereas job favourites send 0.
		bean.favType = 1;
		// isFav 0 selects the add path and any other value selects remove, so the path always
		// depends on the state at click time.
		String url = campus.isFav == 0 ? (ApiConfig.favBaseUrl + ApiConfig.addFavPath)
				: (ApiConfig.favBaseUrl + ApiConfig.removeFavPath);
		HttpRequestManager.getInstance().post(url, bean,
				BaseResponseBean.class, null, adapter.context,
				new CampusFavCallback(this));
		NBSEventTraceEngine.onClickEventExit();
	}
}
