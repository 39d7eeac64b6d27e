/*
 * Starts driving directions from the stored current location to a given place. It builds a bdapp
 * intent URI for the Baidu Map app and launches it when that package is installed and the URI
 * parsed; otherwise it opens the same route as a web page on api.map.baidu.com. The origin comes
 * from static fields on the app class, the destination from the constructor values.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.net.URISyntaxException;

class JobLocateMapNavigateClickListener implements View.OnClickListener {

	final JobLocateMapActivity activity;
	final Double latitude;
	final Double longitude;
	final String placeName;
	final String region;

	JobLocateMapNavigateClickListener (JobLocateMapActivity activity, Double latitude, Double longitude, String placeName, String region) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
		this.placeName = placeName;
		this.region = region;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// 起点
		String sLatlng = String.valueOf(CytavoApp.altitude);
		String sAccuracy = String.valueOf(CytavoApp.accuracy);
		String sStreet = CytavoApp.street;
		// Format is latlng:<a>,<b>|name:<street>; e.g. values 1.0 and 2.0 with street S give
		// origin=latlng:1.0,2.0|name:S.
		String origin = "origin=" + "latlng:" + sLatlng + "," + sAccuracy + "|name:" + sStreet;
		// 终点
		String name = this.placeName;
		// The Double fields are joined by string concatenation, so a null coordinate appears as
		// the text null.
		String destination = "destination=" + "latlng:" + latitude + "," + longitude + "|name:" + name;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("intent://map/direction").append("?")
				.append(origin).append("&").append(destination).append("&")
				.append("mode=driving").append("&").append("origin_region=" + region).append("&")
				.append("destination_region=" + region).append("&")
				.append("src=com.cytavo.official|示例#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
		Intent intent = null;
		try {
			// getIntent parses the intent: URI, whose #Intent;...;end part supplies the scheme and
			// target package.
			intent = Intent.getIntent(stringBuilder.toString());
		} catch (URISyntaxException e1) {
			// intent stays null, so the web page below is opened instead
		}

		// Both checks are needed: the map app must be present to handle the intent, and a parse
		// failure leaves intent null.
		if (activity.isPackageInstalled("com.baidu.BaiduMap") && intent != null) {
			activity.startActivity(intent); // 启动调用
		} else {
			// The web version reuses origin, destination and region, adding output=html so the
			// browser receives a page.
			StringBuilder stringBuilder2 = new StringBuilder();
			stringBuilder2.append("http://api.map.baidu.com/direction?")
					.append(origin).append("&").append(destination)
					.append("&").append("mode=driving").append("&")
					.append("origin_region=" + region).append("&")
					.append("destination_region="+region).append("&")
					.append("output=html&src=src=com.cytavo.official|示例");
			Uri uri2 = Uri.parse(stringBuilder2.toString());

			intent = new Intent(Intent.ACTION_VIEW, uri2);

			activity.startActivity(intent); // 启动调用
		}
		NBSEventTraceEngine.onClickEventExit();

	}

}
