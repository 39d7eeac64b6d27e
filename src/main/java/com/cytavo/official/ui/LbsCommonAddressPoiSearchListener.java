/*
 * Receives point-of-interest search results for the address screen and fills the activity's result
 * list. A null result, a not-found error or an empty current city clears the list and shows a
 * no-result toast; otherwise only places whose city contains the activity's city name are kept,
 * and the adapter is notified.
 */
package com.cytavo.official.ui;

import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;

class LbsCommonAddressPoiSearchListener implements OnGetPoiSearchResultListener {

	final LbsCommonAddressSearchTextWatcher parent;
	
	LbsCommonAddressPoiSearchListener(LbsCommonAddressSearchTextWatcher parent) {
		this.parent=parent;
	}

	@Override
	public void onGetPoiResult(PoiResult poiResult) {
		if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND || TextUtils.isEmpty(parent.activity.cityName)) {
			Toast.makeText(parent.activity,"未找到结果", Toast.LENGTH_LONG).show();
			parent.activity.searchResults.clear();
			parent.activity.resultAdapter.notifyDataSetChanged();

			return;
		}
		
		// searchResults is cleared before filtering so results from an earlier keyword do not
		// remain.
		parent.activity.poiList = poiResult.getAllPoi();
		parent.activity.searchResults.clear();
		if (parent.activity.poiList != null && parent.activity.poiList.size() > 0) {

			for (PoiInfo info : parent.activity.poiList) {
				// The test is contains, not equals: e.g. a city name X matches an entry whose city
				// is XY.
				if (info.city!=null && info.city.contains(parent.activity.cityName)) {
					// 根据城市搜索过滤
					parent.activity.searchResults.add(info);
				}
			}
		}

		parent.activity.resultAdapter.notifyDataSetChanged();

	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
		// Detail results show a toast only on error; a successful detail result needs no action
		// here.
		if ((poiDetailResult.error) != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(parent.activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		}
	}

}
