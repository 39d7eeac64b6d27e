/*
 * Confirm click that returns the activity's current location to its caller: it closes the dialog,
 * packs coordinates, address, city, location type and the switch flag into a result intent marked
 * RESULT_OK, and finishes.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LbsCommonAddressConfirmClickListener implements View.OnClickListener {
	
	final LbsCommonAddressActivity activity;
	final PositionDetailDialog dialog;
	
	LbsCommonAddressConfirmClickListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		Intent i = new Intent();
		i.putExtra("lat", activity.latitude);
		i.putExtra("lng", activity.longitude);
		i.putExtra("name", activity.address);
		// fromActivity 1 tags where the result came from; the common-address item click sends the
		// same value.
		i.putExtra("fromActivity", 1);
		i.putExtra("switchAddFlag", activity.switchAddFlag);
		i.putExtra("cityName", activity.cityName);
		i.putExtra("cityId", activity.cityId); 
		i.putExtra("locType", activity.locType);
		// setResult comes before finish so the caller receives this intent.
		activity.setResult(Activity.RESULT_OK, i);
		activity.finish();
		NBSEventTraceEngine.onClickEventExit();
	}
}
