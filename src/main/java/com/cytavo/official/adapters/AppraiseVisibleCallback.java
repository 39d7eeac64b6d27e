/*
 * Handles the reply to a request to show one appraisal. On success it marks the matching row of
 * its AppraiseAdapter as shown and viewed, shows a toast and refreshes the list.
 */
package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.widget.ToastUtil;

class AppraiseVisibleCallback extends ResponseHandler<BaseResponseBean> {
	final AppraiseAdapter adapter;
	private final int position;

	AppraiseVisibleCallback(AppraiseAdapter adapter) {
		this.adapter = adapter;
		// The position is copied when the callback is built, so later taps that change
		// selectedPosition do not change which row this reply updates.
		this.position = adapter.selectedPosition;
	}

	@Override
	public void onSuccess(BaseResponseBean t) {
		super.onSuccess(t);
		if (t == null) {
			return;
		}
		// Only code 0 changes anything. A null body, any other code, or a position outside the
		// current list size leaves the rows as they are.
		if (t.code == 0) {
			// 展示成功
			if (position < 0 || position >= adapter.appraises.size()) {
				return;
			}
			adapter.appraises.get(position).handleType = 1;
			adapter.appraises.get(position).viewed = true;
			ToastUtil.showToast(adapter.context, "展示成功");
			adapter.notifyDataSetChanged();
		}
	}

}
