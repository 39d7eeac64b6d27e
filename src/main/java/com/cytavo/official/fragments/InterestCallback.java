/*
 * Receives the result of the interest request sent by a DashanSwitchFragment. A successful body is
 * parsed into an AccostInterestResponseBean and passed to InterestResponseHandler on the UI
 * thread. No-network and error outcomes both show a toast through NetworkErrorToastRunnable.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.AccostInterestResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class InterestCallback implements ResultCallback {
    final DashanSwitchFragment fragment;

    InterestCallback(DashanSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        // Parsing runs on the calling thread; only the UI work is posted.
        final AccostInterestResponseBean response_bean = JsonUtil
                .parseAccostInterestResponse(response);
        // A detached fragment has no activity, so the result is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new InterestResponseHandler(this, response_bean));
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNoNetwork() {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new NetworkErrorToastRunnable(this));
        }
    }

    @Override
    public void onError(RequestException re) {
        onNoNetwork();
    }
}
