package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the Baidu location SDK. There is no positioning here: every fix is the place named
 * by the setting location.properties that ships with the app (same package), or a fixed default
 * place when it is missing. Fixes are delivered on the main thread, once on start() and once per
 * requestLocation() while started.
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a fix is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		final BDLocation location = readSetting();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}

	static BDLocation readSetting() {
		Properties setting = new Properties();
		try {
			InputStream in = LocationClient.class.getResourceAsStream("location.properties");
			if (in != null) {
				setting.load(new InputStreamReader(in, "UTF-8"));
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new BDLocation(
				Double.parseDouble(setting.getProperty("location.latitude", "39.9834")),
				Double.parseDouble(setting.getProperty("location.longitude", "116.3162")),
				setting.getProperty("location.city", "北京市"),
				setting.getProperty("location.street", "中关村大街"),
				setting.getProperty("location.address", "北京市海淀区中关村大街"));
	}
}
