package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

class CollectCallback extends ResponseHandler<BaseResponseBean> {

	final CollectClickListener owner;
	
	CollectCallback(CollectClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSuccess(BaseResponseBean response) {
		
		// Only code 0 flips the flag. The row at clickedPosition gets the inverse of this bean's
		// state at click time, and the redraw updates the button.
		if (response.code == 0) {
			owner.adapter.items
			.get(owner.adapter.clickedPosition).isFav = !owner.bean.isFav;
			owner.adapter.notifyDataSetChanged();
		}
		
		super.onSuccess(response);
	}

	@Override
	public void onMessage(String string) {
		super.onMessage(string);
	}
}
