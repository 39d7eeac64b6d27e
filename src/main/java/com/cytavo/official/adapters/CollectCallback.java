package com.cytavo.official.adapters;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

class CollectCallback extends ResponseHandler<BaseResponseBean> {

	final CollectClickListener owner;
	final int position;
	
	CollectCallback(CollectClickListener owner) {
		this.owner = owner;
		this.position = owner.adapter.clickedPosition;
	}
	
	@Override
	public void onSuccess(BaseResponseBean response) {
		
		// Only code 0 flips the flag. The row clicked for this request gets the inverse of this bean's
		// state at click time, and the redraw updates the button.
		if (response.code == 0) {
			owner.adapter.items
			.get(position).isFav = !owner.bean.isFav;
			owner.adapter.notifyDataSetChanged();
		}
		
		super.onSuccess(response);
	}

	@Override
	public void onMessage(String string) {
		super.onMessage(string);
	}
}
