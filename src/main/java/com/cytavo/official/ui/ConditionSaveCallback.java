package com.cytavo.official.ui;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;

/**
 * Answer to saving a card filter as a subscription: the filter's cards open meanwhile, so nothing
 * waits for it.
 */
class ConditionSaveCallback implements ResultCallback {

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onError(RequestException e) {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
	}
}
