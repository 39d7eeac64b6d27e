/*
 * Applies the parsed submit response on the UI thread. Code 0 toasts success, sets RESULT_OK and
 * finishes the screen. Code 4 toasts the server's error message, and any other code shows nothing.
 * The loading dialog is dismissed in every case, after finish() when the code is 0.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;

/**
 * 请求完成后的结果
 */
class RequestResultRunnable implements Runnable {
    final ConditionRequestCallback parent;
    final ResponseBean response;

    RequestResultRunnable(ConditionRequestCallback parent, ResponseBean response) {
	this.parent = parent;
	this.response = response;
    }

    @Override
    public void run() {
	int code = response.getCode();
	if (code == 0) {
	    Toast.makeText(parent.screen.mContext,
		    parent.screen.getResources().getString(R.string.ok_self_success), Toast.LENGTH_SHORT)
		    .show();
	    parent.screen.setResult(Activity.RESULT_OK);
	    parent.screen.finish();
	} else if (code == 4) {
	    Toast.makeText(parent.screen.mContext, response.getErrMsg(), Toast.LENGTH_SHORT).show();
	}
	parent.screen.dismissLoadingDialog();
    }
}
