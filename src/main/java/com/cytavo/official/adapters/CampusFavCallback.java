/*
 * On a reply code of 0 it flips isFav on the list entry that matches the listener's campus and
 * redraws the list; every reply then goes on to the base handler.
 */
package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Applies a successful campus favourite toggle to the row holding the listener's campus.
 */
class CampusFavCallback extends ResponseHandler<BaseResponseBean> {
	final CampusFavClickListener parent;

	CampusFavCallback(CampusFavClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onMessage(String message) {

		super.onMessage(message);
	}

	@Override
	public void onSuccess(BaseResponseBean response) {
		if (response.code == 0) {
			int index = parent.adapter.campuses.indexOf(parent.campus);
			if (index >= 0) {
				// The new value is read from the captured campus: 0 becomes 1, and any other value
				// becomes 0.
				parent.adapter.campuses.get(index).isFav = parent.campus.isFav == 0 ? 1
						: 0;
			}
			parent.adapter.notifyDataSetChanged();
		}
		super.onSuccess(response);
	}
}
