/*
 * Handles the nearby subway search result and always hands over to the bus search. Found stations
 * become station entries with line names, coordinates and name. The list is stored as JSON on the
 * service's result bean before the bus search starts. A null, not-found or empty result adds
 * nothing.
 */
package com.cytavo.official.service;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.cytavo.official.bean.BaiduStation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SubwayPoiListener implements OnGetPoiSearchResultListener {

	final LbsIntentServiceTranslation translation;
	
	SubwayPoiListener(LbsIntentServiceTranslation translation) {
		this.translation = translation;
	}
	@Override
	public void onGetPoiResult(PoiResult result) {
		if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			// Nothing found leaves the subway field unset but still moves on to the bus search.
			translation.searchBus();
		} else {
			List<PoiInfo> listinfo = result.getAllPoi();
			// A null or empty list skips the subway data and goes straight to the bus search.
			if (listinfo != null && !listinfo.isEmpty()) {
				BaiduStation subWayResponse = new BaiduStation();
				List<BaiduStation.BaiduStationChild> childrenList = new ArrayList<BaiduStation.BaiduStationChild>();
				subWayResponse.stations = childrenList;
				for (Iterator<PoiInfo> iterator = listinfo.iterator(); iterator
						.hasNext();) {
					PoiInfo temp = iterator.next();
					BaiduStation.BaiduStationChild child = subWayResponse.new BaiduStationChild();
					if (!TextUtils.isEmpty(temp.address)) {
						String[] address = temp.address.split(";");
						ArrayList<String> alist = new ArrayList<String>();
						for (String add : address) {
							alist.add(add);
						}
						child.lines = alist;
					}
					BaiduStation.Point point = subWayResponse.new Point();
					point.lat = temp.location.latitude;
					point.lng = temp.location.longitude;
					child.Point = point;
					child.stationName = temp.name;
					childrenList.add(child);

				}
				// The whole station list is serialized at once into the subway field of the shared
				// result bean.
				com.google.gson.Gson gson = new com.google.gson.Gson();
				translation.result.subWayXmlResponseStr = gson.toJson(subWayResponse);
				translation.searchBus();
			} else {
				translation.searchBus();
			}
		}
	}
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}
}
