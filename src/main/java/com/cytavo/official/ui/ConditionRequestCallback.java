/*
 * Relays each network event of a condition submit to the screen by posting a small Runnable
 * through runOnUiThread, so the dialog, toast and finish() calls run on the UI thread whatever
 * thread reports the event. Start shows the loading dialog and success hands the parsed bean to
 * RequestResultRunnable. Finish, no-network and error each dismiss the dialog, and the last two
 * also show a toast.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * 搜索条件请求回调
 */
class ConditionRequestCallback implements ResultCallback {
    final GoudaChanceChangeConditionUI screen;

    ConditionRequestCallback(GoudaChanceChangeConditionUI screen) {
	this.screen = screen;
    }

    @Override
    public void onStart() {
	screen.runOnUiThread(new ShowLoadingDialogRunnable(this));
    }

    @Override
    public void onSuccess(String result) {
	// Parsing runs on the calling thread; only the resulting bean is handed across to the UI
	// thread.
	final ResponseBean bean = JsonUtil.parseResponseBean(result);
	screen.runOnUiThread(new RequestResultRunnable(this, bean));
    }

    @Override
    public void onFinish() {
	screen.runOnUiThread(new DismissLoadingDialogRunnable(this));
    }

    @Override
    public void onNoNetwork() {
	screen.runOnUiThread(new NetworkNullToastRunnable2(this));
    }

    @Override
    public void onError(RequestException ex) {
	screen.runOnUiThread(new NetworkErrorToastRunnable2(this));
    }
}
