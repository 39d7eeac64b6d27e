package com.cytavo.official.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * A job's place on the map: its address and city (the map itself is not drawn here), and a
 * button that starts navigation from the current location to it.
 */
public class JobLocateMapActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_locate_map);
		double latitude = getIntent().getDoubleExtra("key_lat", 0);
		double longitude = getIntent().getDoubleExtra("key_lon", 0);
		String address = getIntent().getStringExtra("key_addr");
		String cityName = getIntent().getStringExtra("key_cityname");
		((TextView) findViewById(R.id.map_address)).setText(address);
		((TextView) findViewById(R.id.map_city)).setText(cityName);
		findViewById(R.id.map_navigate).setOnClickListener(
				new JobLocateMapNavigateClickListener(this, latitude, longitude, address, cityName));
	}

	boolean isPackageInstalled(String packageName) {
		try {
			getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
