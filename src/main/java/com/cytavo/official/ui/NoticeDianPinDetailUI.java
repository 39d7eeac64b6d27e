/*
 * Shows the review a notice points to, with its comments or its praisers, and lets the reader
 * praise it or reply. onCreate wires the list and the send receiver and calls loadPost. request,
 * commentCallback and the load methods supply this screen's parameters, callbacks and paths.
 * onMessage draws the review and the praise list once their data is in.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;

import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.ResultCallback;

import java.util.ArrayList;

/**
 * The review a notice is about ("id", the notice's "commentId"): loaded from the server, then
 * its comments or who praised it; praise it, reply, open the company's reviews.
 */
public class NoticeDianPinDetailUI extends ReviewDetailBaseUI {

	DianPingBean dianPing;
	FeedRequest requestParams = new FeedRequest();
	ArrayList<PraiseItemBean> praises;
	boolean showPraise;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moreView.setOnClickListener(new DianPinListClickListener(this));
		registerSendReceiver(new DianPinSendReceiver(this));
		loadPost(new DianPinDetailLoadCallback(this, this, true));
	}

	FeedRequest request() {
		return requestParams;
	}

	void praise(boolean type) {
		// type goes to the server together with the review id, and PraiseRequestCallback2 is given
		// the same pare.
		RequetPare pare = new RequetPare(requestParams.reviewId, type);
		post(ApiConfig.REVIEW_APPRECIATE_PATH, pare, new PraiseRequestCallback2(this, pare));
	}

	void showPraisers() {
		// The flag is raised before the list is requested, and the first page (mode 0) is asked
		// for.
		showPraise = true;
		loadPraises(requestParams, 0, true);
		showPraiseList();
	}

	ResultCallback commentCallback() {
		return new DianPinRequestCallback(this);
	}

	void reloadComments() {
		loadComments(requestParams, 0, false);
	}

	void loadComments(FeedRequest request, int mode, boolean showLoading) {
		post(COMMENTS_PATH, request, new DianPinCommentsLoadCallback(this, this, showLoading));
	}

	void loadPraises(FeedRequest request, int mode, boolean showLoading) {
		post(PRAISES_PATH, request, new PraiseListCallback2(this, mode));
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 888:
			// praised is refreshed from dianPing before showCounts runs. A review has no title, so
			// null is passed in its place.
			praised = dianPing.isPraise();
			showPost(null, dianPing.getIsAnonymous(), dianPing.getAuthorName(), dianPing.getCreateTimeInMain(),
					dianPing.getContents());
			showCounts();
			break;
		case 1001:
			// praises must already be set when message 1001 arrives.
			showPraises(praises);
			break;
		}
	}
}
