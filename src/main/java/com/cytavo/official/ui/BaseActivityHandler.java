/*
 * Dispatches request outcomes for BaseActivity, with each message code standing for a step of a
 * load and a matching call on mBaseJSONInterpret. Codes 0, 1 and 2 report network error, no
 * network and empty data with a toast, codes 4 and 7 show server text from msg.obj, code 5 marks a
 * load start and code 6 delivers the JSON result. The loading dialog is shown or closed only when
 * isShowLoadingDialog returns true.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

class BaseActivityHandler extends Handler {

    final BaseActivity baseActivity;

    BaseActivityHandler(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // Codes 0, 1, 2, 4 and 7 each first call m on the pull-to-refresh list when one
                // exists, then close the dialog, then run their own step.
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.m();
                // For every code except 6, mBaseJSONInterpret must be non-null here, because only
                // code 6 checks it.
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.closeLoadingDialog();
                }
                baseActivity.mBaseJSONInterpret.onNetworkError();
                ToastUtil.makeToast(baseActivity.getApplicationContext(), baseActivity.getString(R.string.network_error)).show();
                break;
            }
            case 1: {
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.m();
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.closeLoadingDialog();
                }
                baseActivity.mBaseJSONInterpret.onNetworkNull();
                ToastUtil.makeToast(baseActivity.getApplicationContext(), baseActivity.getString(R.string.network_null)).show();
                break;
            }
            case 2: {
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.m();
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.closeLoadingDialog();
                }
                baseActivity.mBaseJSONInterpret.onDataNull();
                ToastUtil.makeToast(baseActivity.getApplicationContext(), baseActivity.getString(R.string.data_null)).show();
            }
            // The break sits after the block, but code 2 still stops here and does not run on into
            // code 4.
            break;
            case 4: {
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.m();
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.closeLoadingDialog();
                }
                // msg.obj must be a String or null, since it is cast directly.
                String code = (String) msg.obj;
                // Code 4 only shows the toast and makes no call to mBaseJSONInterpret; text that
                // TextUtil.isBlank rejects shows nothing.
                if (!TextUtil.isBlank(code)) {
                    ToastUtil.makeToast(baseActivity.getApplicationContext(), code).show();
                }
                break;
            }
            case 7: {
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.m();
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.closeLoadingDialog();
                }
                String code = (String) msg.obj;
                // Code 7 shows any non-empty text, even text that is only spaces, and then always
                // calls onServerMessage.
                if (code != null && code.length() > 0) {
                    ToastUtil.makeToast(baseActivity.getApplicationContext(), code).show();
                }
                baseActivity.mBaseJSONInterpret.onServerMessage();
                break;
            }
            case 5: {
                // Code 5 shows the dialog under the same isShowLoadingDialog test that the end
                // codes use to close it, so showing and closing stay paired.
                if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                    baseActivity.showLoadingDialog();
                }
                baseActivity.mBaseJSONInterpret.onLoadStart();
                break;
            }
            case 6: {
                if (baseActivity.mPullToRefreshListView != null)
                    baseActivity.mPullToRefreshListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
                String json = (String) msg.obj;
                if (baseActivity.mBaseJSONInterpret != null) {
                    baseActivity.mBaseJSONInterpret.onResult(json);
                    // The dialog is closed only after onResult returns, so it stays up while the
                    // result is handled; with a null mBaseJSONInterpret nothing is closed.
                    if (baseActivity.mBaseJSONInterpret.isShowLoadingDialog()) {
                        baseActivity.closeLoadingDialog();
                    }
                }
                break;
            }
        }
    }
}
