package com.cytavo.official.fragments;

import android.os.Bundle;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.RequestManager;

/**
 * Base of the application record tabs: the app's request sender, and the first page loaded once
 * the tab's views are built.
 */
public abstract class ApplyBaseFragment extends NewBaseFragment {

	protected RequestManager httpExecutor = CytavoApp.getInstance().requestSender;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	protected abstract void loadData();
}
