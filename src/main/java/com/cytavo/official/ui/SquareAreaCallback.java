/*
 * Turns an area list reply into screen state: the loading view is hidden, then either the caller's
 * list is refilled and its adapter notified, or the error view is shown.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.cytavo.official.bean.GuanggaoAreaBean;
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

import java.util.List;

/**
 * Fills an area screen's list with the partition contents; on failure shows its error view.
 */
class SquareAreaCallback extends ResponseHandler<GuanggaoAreaBean> {
	final Context context;
	final View loadingView;
	final View errorView;
	final List<SimpleGuanggaoBean> contents;
	final BaseAdapter adapter;

	SquareAreaCallback(Context context, View loadingView, View errorView, List<SimpleGuanggaoBean> contents,
			BaseAdapter adapter) {
		this.context = context;
		this.loadingView = loadingView;
		this.errorView = errorView;
		this.contents = contents;
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(GuanggaoAreaBean bean) {
		loadingView.setVisibility(View.GONE);
		// A missing bean, a nonzero code or missing data counts as an error, and the list keeps
		// its old rows.
		if (bean == null || bean.code != 0 || bean.data == null) {
			errorView.setVisibility(View.VISIBLE);
			if (bean != null && bean.msg != null) {
				ToastUtil.showToast(context, bean.msg);
			}
			return;
		}
		// The list is cleared first, so a null partitionContents leaves an empty list.
		contents.clear();
		if (bean.data.partitionContents != null) {
			contents.addAll(bean.data.partitionContents);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(String error) {
		// A failed request ends like an error reply, but without a toast.
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
}
