/*
 * Turns load-state messages for a NewBaseFragment into UI updates, switching on msg.what. Codes 0,
 * 1, 2 and 4 pass FAIL to the pull list's a(), hide progress when the helper uses a loading
 * dialog, and may show a toast. Codes 0 to 2 also tell the helper which failure occurred. Code 5
 * shows progress and reports the start of a load, 6 passes SUCCESS and hands obj to onResult, and
 * 7 covers a server message. Any other code is ignored.
 */
package com.cytavo.official.fragments;

import android.os.Handler;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;

class NewBaseFragmentHandler extends Handler {
	final NewBaseFragment fragment;

	NewBaseFragmentHandler(NewBaseFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// The null check lets fragments that have no pull list share this handler.
				if (fragment.pullToRefreshList != null) {
					fragment.pullToRefreshList.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
				}
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.hideProgress();
				}
				fragment.helper.onNetworkError();
				// getActivity() is null once the fragment is detached, so the toast is skipped
				// instead of being built without a context.
				if (fragment.getActivity() != null) {
					ToastUtil.makeToast(fragment.getActivity(),
							CytavoApp.getInstance().getString(R.string.network_error)).show();
				}
				break;
			case 1:
				if (fragment.pullToRefreshList != null) {
					fragment.pullToRefreshList.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
				}
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.hideProgress();
				}
				fragment.helper.onNetworkNull();
				if (fragment.getActivity() != null) {
					ToastUtil.makeToast(fragment.getActivity(),
							CytavoApp.getInstance().getString(R.string.network_null)).show();
				}
				break;
			case 2:
				if (fragment.pullToRefreshList != null) {
					fragment.pullToRefreshList.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
				}
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.hideProgress();
				}
				fragment.helper.onDataNull();
				if (fragment.getActivity() != null) {
					ToastUtil.makeToast(fragment.getActivity(),
							CytavoApp.getInstance().getString(R.string.data_null)).show();
				}
				break;
			case 4:
				if (fragment.pullToRefreshList != null) {
					fragment.pullToRefreshList.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
				}
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.hideProgress();
				}
				// obj must be a String or null here, or the cast throws ClassCastException. Blank
				// text produces no toast.
				String message = (String) msg.obj;
				if (!TextUtil.isBlank(message)) {
					ToastUtil.makeToast(fragment.context, message).show();
				}
				break;
			case 5:
				// Only case 5 calls showProgress. Every other case pairs with it through
				// hideProgress under the same isShowLoadingDialog check.
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.showProgress();
				}
				fragment.helper.onLoadStart();
				break;
			case 7:
				if (fragment.pullToRefreshList != null) {
					// Case 7 finishes the pull layout through m() instead of a FAIL state and
					// toasts only a non-empty obj, then calls onServerMessage.
					fragment.pullToRefreshList.m();
				}
				if (fragment.helper.isShowLoadingDialog()) {
					fragment.hideProgress();
				}
				String data = (String) msg.obj;
				if (data != null && data.length() > 0) {
					ToastUtil.makeToast(fragment.context, data).show();
				}
				fragment.helper.onServerMessage();
				break;
			case 6:
				if (fragment.pullToRefreshList != null) {
					// SUCCESS is passed only here. The other closing cases pass FAIL, or call m()
					// in the case of 7.
					fragment.pullToRefreshList.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
				}
				String result = (String) msg.obj;
				// Skipped when helper is null; onResult gets the obj string before progress is
				// hidden.
				if (fragment.helper != null) {
					fragment.helper.onResult(result);
					if (fragment.helper.isShowLoadingDialog()) {
						fragment.hideProgress();
					}
				}
				break;
		}
	}
}
