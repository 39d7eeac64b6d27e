package com.cytavo.official.ui;

import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * Answer to saving a card filter as a subscription: the filter's cards open meanwhile; once it is
 * saved, the chance cards reload with it.
 */
class ConditionSaveCallback implements ResultCallback {

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		if (JsonUtil.parseResponseBean(response).getCode() == 0) {
			EventBus.getDefault().post(new ConditionChangedEvent());
		}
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
