/*
 * Receives the result of removing one member from the success list and moves the outcome onto the
 * UI thread. The row object is captured at construction, so a success removes that object even if
 * rows have shifted since. A success goes to SuccessListRemoveMemberResultRunnable; a missing
 * network and an error both go to the network-error runnable.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.bean.MutualMembersResponseBean;
import com.cytavo.official.bean.RemoveMemberResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class SuccessListRemoveMemberCallback implements ResultCallback {
	final DashanSuccessListFragment fragment;
	final int position;
	final MutualMembersResponseBean.MutualMember.MutualMemberItem item;

	SuccessListRemoveMemberCallback(DashanSuccessListFragment fragment_, int position_) {
		position = position_;
		fragment = fragment_;
		// The object is read once, so position_ must be a valid index into items when the callback
		// is built.
		item = fragment_.items.get(position_);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String result) {
		final RemoveMemberResponseBean bean = JsonUtil
				.parseRemoveMemberResponse(result);
		// A detached fragment has no activity, so the result is dropped.
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(
					new SuccessListRemoveMemberResultRunnable(this, bean));
		}
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onNoNetwork() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(
					new SuccessListRemoveMemberNetworkErrorRunnable(this));
		}
	}

	@Override
	public void onError(RequestException e) {
		onNoNetwork();
	}
}
