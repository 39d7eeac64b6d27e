/*
 * Receives the network result of an accost request made for one list row and moves the outcome
 * onto the UI thread. A success is parsed into a bean and handed to AccostResultRunnable with the
 * stored row position. A missing network and a request error both go to
 * AccostNetworkErrorRunnable.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.AccostInterestResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.JsonUtil;

class AccostRequestCallback implements ResultCallback {
	final DashanInterestedInMeListFragment fragment;
	final int position;

	AccostRequestCallback(DashanInterestedInMeListFragment fragment_, int position_) {
		position = position_;
		fragment = fragment_;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		final AccostInterestResponseBean bean = JsonUtil
				.parseAccostInterestResponse(result);

		try {
			// If the fragment is detached, getActivity() returns null; the exception is caught and
			// logged rather than thrown out of the callback.
			fragment.getActivity().runOnUiThread(new AccostResultRunnable(this, bean));

		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onNoNetwork() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(
					new AccostNetworkErrorRunnable(this));
		}
	}

	@Override
	public void onError(RequestException e) {
		// Errors take the same path as a missing network, so the user sees one message for both.
		onNoNetwork();
	}
}
