package com.cytavo.official.ui;

import com.cytavo.official.bean.GoudaJobListResponseBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.google.gson.Gson;

/**
 * A page of job cards for a card screen: the cards join the deck (a first page replaces it), and
 * an empty deck shows the empty view; no network shows the network-error view.
 */
class CardListCallback implements ResultCallback, Runnable {

	final BaseSwitchActivity<GoudaJobResponseBean> screen;
	final boolean firstPage;
	GoudaJobListResponseBean response;

	CardListCallback(BaseSwitchActivity<GoudaJobResponseBean> screen, boolean firstPage) {
		this.screen = screen;
		this.firstPage = firstPage;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String json) {
		response = new Gson().fromJson(json, GoudaJobListResponseBean.class);
		screen.runOnUiThread(this);
	}

	@Override
	public void run() {
		screen.closeLoadingDialog();
		if (response == null) {
			screen.showNetworkErrorView();
			return;
		}
		if (firstPage) {
			screen.items.clear();
		}
		if (response.getChanceList() != null) {
			screen.items.addAll(response.getChanceList());
		}
		screen.refresh();
		if (screen.items.isEmpty()) {
			screen.showEmptyView(screen.getLayoutInflater().inflate(com.cytavo.lbs.R.layout.layout_chance_cards_empty, null));
		} else {
			screen.showCards();
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onNoNetwork() {
		onError(null);
	}

	@Override
	public void onError(RequestException e) {
		response = null;
		screen.runOnUiThread(this);
	}
}
