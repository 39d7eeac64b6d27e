/*
 * Shows a short network-error toast on the filter screen; DashanFilterProfileCallback posts it to
 * the UI thread on an error or no network.
 */
package com.cytavo.official.ui;

import android.widget.Toast;

import com.cytavo.lbs.R;

class DashanFilterNetworkErrorTask implements Runnable {
	final DashanFilterProfileCallback listener;
	
	DashanFilterNetworkErrorTask(DashanFilterProfileCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void run() {
		Toast.makeText(listener.filterUi.mContext, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
