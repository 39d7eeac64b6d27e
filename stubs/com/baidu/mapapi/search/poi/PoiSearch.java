/*
 * Unlike Baidu's PoiSearch, which sends the query to Baidu's online place service, this stub
 * filters the lines of a bundled places.txt. A place turns up only if that file lists it, and a
 * missing file gives no places.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu POI search SDK. Searches the small places file places.txt (same
 * package; one place a line: city, name, address, latitude, longitude, tab-separated) for the
 * keyword in name or address, by city or by distance, and reports the result on the main thread
 * to the listener set at that time.
 */
public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo poi : places()) {
			if (matches(poi, option.keyword) && option.city != null && !option.city.isEmpty()
					&& (poi.city.contains(option.city) || option.city.contains(poi.city))
					&& found.size() < option.pageCapacity) {
				found.add(poi);
			}
		}
		deliver(found);
		return true;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo poi : places()) {
			if (matches(poi, option.keyword) && distance(poi.location, option.location) <= option.radius) {
				found.add(poi);
			}
		}
		deliver(found);
		return true;
	}

	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	private void deliver(List<PoiInfo> found) {
		final PoiResult result = new PoiResult();
		result.pois = found;
		if (found.isEmpty()) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
	}

	private static boolean matches(PoiInfo poi, String keyword) {
		String key = keyword == null ? "" : keyword.trim();
		return !key.isEmpty() && (poi.name.contains(key) || poi.address.contains(key));
	}

	/** Metres between two places (equirectangular; fine at city scale). */
	static double distance(LatLng a, LatLng b) {
		double lat = Math.toRadians((a.latitude + b.latitude) / 2);
		double dx = Math.toRadians(b.longitude - a.longitude) * Math.cos(lat);
		double dy = Math.toRadians(b.latitude - a.latitude);
		return 6371000 * Math.sqrt(dx * dx + dy * dy);
	}

	private static List<PoiInfo> places() {
		List<PoiInfo> places = new ArrayList<PoiInfo>();
		InputStream in = PoiSearch.class.getResourceAsStream("places.txt");
		if (in == null) {
			return places;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] f = line.split("\t");
				if (f.length == 5 && !line.startsWith("#")) {
					PoiInfo poi = new PoiInfo();
					poi.city = f[0];
					poi.name = f[1];
					poi.address = f[2];
					poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
					places.add(poi);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return places;
	}
}
