package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu POI search SDK: receives the results of PoiSearch.
 */
public interface OnGetPoiSearchResultListener {
	void onGetPoiResult(PoiResult result);

	void onGetPoiDetailResult(PoiDetailResult result);
}
