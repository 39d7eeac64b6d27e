package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's map view: a plain view (no map engine); a tap on it is a map
 * click of its BaiduMap.
 */
public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (map.clickListener != null) {
					map.clickListener.onMapClick(null);
				}
			}
		});
	}

	public BaiduMap getMap() {
		return map;
	}
}
