/*
 * UI-thread step that applies a remove-member response to the success list. It either refreshes
 * the adapter after the removal or shows a fixed-text toast.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.official.bean.RemoveMemberResponseBean;

class SuccessListRemoveMemberResultRunnable implements Runnable {
	final SuccessListRemoveMemberCallback parent;
	final RemoveMemberResponseBean bean;

	SuccessListRemoveMemberResultRunnable(SuccessListRemoveMemberCallback parent_, RemoveMemberResponseBean bean_) {
		parent = parent_;
		bean = bean_;
	}

	@Override
	public void run() {
		// Code 0 removes the row captured with the request, wherever it now sits.
		if (bean != null && bean.code == 0) {
			// remove(Object) matches by equals and drops the first match; if the row is already
			// gone, the list stays unchanged.
			parent.fragment.items.remove(parent.item);
			parent.fragment.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(parent.fragment.context, "删除失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
