package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's map: no map is drawn; a tap on its MapView is reported as a
 * map click at no particular place (null).
 */
public class BaiduMap {

	OnMapClickListener clickListener;

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}
}
