/*
 * Drives the address search box: each edit stores a space-free keyword, switches between the
 * common-address list and the search result list, and starts a city search whose results go to a
 * new result listener. Before and during a change, an empty box shows the hint view.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class LbsCommonAddressSearchTextWatcher implements TextWatcher {

	final LbsCommonAddressActivity activity;
	
	LbsCommonAddressSearchTextWatcher(LbsCommonAddressActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// These callbacks only show the hint and never hide it; hiding happens in
		// afterTextChanged.
		if (s.length() == 0) {  
			activity.hintView.setVisibility(View.VISIBLE);
        }  
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		 if (s.length() == 0) {  
			activity.hintView.setVisibility(View.VISIBLE);
       }  
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.switchAddFlag = 1;
		// Spaces are removed only for the emptiness test; e.g. typing three spaces counts as empty
		// and shows the common list.
		activity.keyword = s.toString().replace(" ", "");
    	if(activity.keyword.length() > 0) {
    		activity.clearView.setVisibility(View.VISIBLE);
    		activity.hintView.setVisibility(View.GONE);
    		activity.commonView.setVisibility(View.GONE);
			activity.resultView.setVisibility(View.VISIBLE);
    	} else {
    		activity.commonView.setVisibility(View.VISIBLE);
    		activity.resultView.setVisibility(View.GONE); 
    		activity.hintView.setVisibility(View.VISIBLE);
    		activity.clearView.setVisibility(View.GONE);
    		activity.hintView.setVisibility(View.VISIBLE);
    	}
    	
    	// The search runs on every edit, even an empty one, using the raw text with its spaces and
    	// the city shown in the city view, with up to 50 results per page.
    	PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
    	poiCitySearchOption.city(activity.cityView.getText().toString());// 兴趣点城市
    	poiCitySearchOption.keyword(s.toString());// 关键字
    	poiCitySearchOption.pageCapacity(50);
    	activity.poiSearch.searchInCity(poiCitySearchOption);
    	// Each edit installs a fresh listener bound to this watcher, and it reaches the lists to
    	// fill through this watcher's activity field.
    	activity.poiSearch.setOnGetPoiSearchResultListener(new LbsCommonAddressPoiSearchListener(this));// 设置poi检索结果监听者

	}

}
