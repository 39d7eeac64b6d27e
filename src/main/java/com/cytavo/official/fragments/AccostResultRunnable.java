/*
 * Applies a parsed accost response on the UI thread. Response code 0 posts DashanInterestedEvent
 * on the default EventBus, and any other code or a null bean shows a fixed-text toast.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.official.bean.AccostInterestResponseBean;
import com.cytavo.official.eventbus.DashanInterestedEvent;

import de.greenrobot.event.EventBus;

class AccostResultRunnable implements Runnable {
	final AccostRequestCallback parent;
	final AccostInterestResponseBean bean;

	AccostResultRunnable(AccostRequestCallback parent_, AccostInterestResponseBean bean_) {
		parent = parent_;
		bean = bean_;
	}

	@Override
	public void run() {
		if (bean != null && bean.code == 0) {
			// Only when the nested data code is also 2 does the row at the stored position get
			// feeling status 2.
			if (bean.data != null && bean.data.code == 2) {
				// The size check skips the row update if the list has shrunk below the position
				// since the request was sent.
				if (parent.fragment.items != null
						&& parent.fragment.items.size() > parent.position) {
					parent.fragment.items.get(parent.position).setFeelingStatus(
							2);
					parent.fragment.adapter.notifyDataSetChanged();
				}
			}
			DashanInterestedEvent event = new DashanInterestedEvent();
			EventBus.getDefault().post(event);
		} else {
			Toast.makeText(parent.fragment.context, "搭讪失败", Toast.LENGTH_SHORT).show();
		}
	}
}
