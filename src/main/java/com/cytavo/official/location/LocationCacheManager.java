package com.cytavo.official.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.cytavo.official.bean.BDLocationReceivedEvent;

import de.greenrobot.event.EventBus;

/**
 * Keeps the last location fix of the app. Every fix is posted as a BDLocationReceivedEvent.
 */
public class LocationCacheManager implements BDLocationListener {

	private static LocationCacheManager instance;

	private final LocationClient locationClient;

	private BDLocation location;

	private LocationCacheManager(Context context) {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(this);
	}

	public static synchronized LocationCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocationCacheManager(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Posts the cached fix at once; without one, locates.
	 */
	public void startLocation() {
		if (location != null) {
			post(location);
		} else {
			requestLocation();
		}
	}

	/**
	 * Asks for a new fix.
	 */
	public void requestLocation() {
		if (!locationClient.isStarted()) {
			locationClient.start();
		} else {
			locationClient.requestLocation();
		}
	}

	/**
	 * Forgets the cached fix and locates again.
	 */
	public void refresh() {
		clear();
		requestLocation();
	}

	public void clear() {
		location = null;
	}

	public void release() {
		locationClient.stop();
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation != null) {
			location = bdLocation;
			post(bdLocation);
		}
	}

	private void post(BDLocation bdLocation) {
		BDLocationReceivedEvent event = new BDLocationReceivedEvent();
		event.location = bdLocation;
		EventBus.getDefault().post(event);
	}
}
