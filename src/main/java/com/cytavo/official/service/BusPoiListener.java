/*
 * Handles the result of the nearby bus stop search, which runs after the subway search, and
 * reports the service's accumulated location bean to the server. When stops were found, each one
 * becomes a station entry. The list is stored as JSON on the shared result bean, the coordinates
 * are filled in, the bean is posted and the service stops itself. When nothing was found, only the
 * coordinates are added before posting.
 */
package com.cytavo.official.service;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BaiduStation;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class BusPoiListener implements OnGetPoiSearchResultListener {

	final LbsIntentServiceTranslation translation;
	BusPoiListener(LbsIntentServiceTranslation translation) {
		this.translation = translation;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result is handled like a not-found result, so the report is still sent with
		// whatever subway data the earlier step stored.
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			translation.result.lat = translation.latitude;
			translation.result.lng = translation.longitude;
			
			RequestOptions options = new RequestOptions();
			// This background report shows no error toast to the user.
			options.showErrorToast = false;
			
			((CytavoApp)translation.getApplication()).requestSender.postRequest(ApiConfig.lbsTranslationUrl,
					translation.result, BaseResponseBean.class, this, options);
		} else {
			List<PoiInfo> listinfo = result.getAllPoi();
			// A found result with an empty or null stop list takes neither path, so no report is
			// sent from here.
			if (listinfo != null && !listinfo.isEmpty()) {
				BaiduStation busResponse = new BaiduStation();
				List<BaiduStation.BaiduStationChild> childrenList = new ArrayList<BaiduStation.BaiduStationChild>();
				busResponse.stations = childrenList;
				for (Iterator<PoiInfo> iterator = listinfo.iterator(); iterator
						.hasNext();) {
					PoiInfo temp = iterator.next();
					BaiduStation.BaiduStationChild child = busResponse.new BaiduStationChild();
					if (!TextUtils.isEmpty(temp.address)) {
						String[] address = temp.address.split(";");
						ArrayList<String> alist = new ArrayList<String>();
						for (String add : address) {
							alist.add(add);
						}
						child.lines = alist;
					}
					BaiduStation.Point point = busResponse.new Point();
					point.lat = temp.location.latitude;
					point.lng = temp.location.longitude;
					child.Point = point;
					child.stationName = temp.name;
					childrenList.add(child);
				}
				com.google.gson.Gson gson = new com.google.gson.Gson();
				translation.result.busXmlResponseStr = gson
						.toJson(busResponse);
				translation.result.lat = translation.latitude;
				translation.result.lng = translation.longitude;
				
				RequestOptions options = new RequestOptions();
				options.showErrorToast = false;
				
				((CytavoApp)translation.getApplication()).requestSender.postRequest(ApiConfig.lbsTranslationUrl,
						translation.result, BaseResponseBean.class, this, options);
				translation.stopSelf();
			}
		}
	}
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}
}
