/*
 * Detail screen for one interview experience, built on the review detail base: onCreate wires the
 * base's praise and comment lists, registers a send receiver and loads the post. Results arrive as
 * handler messages: 8888 shows the post and its counts from mianjinDetail, and 1001 shows the
 * praiser list from praiseItems. Praise, praiser and comment requests all use the same pageParam,
 * so they all target the same review id.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.cytavo.official.bean.MianJinDetailBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.ResultCallback;

import java.util.ArrayList;

/**
 * The interview experience a notice is about ("id", the notice's "commentId"): loaded from the
 * server, then its comments or who praised it; praise it and reply.
 */
public class NoticMianJinDetailUI extends ReviewDetailBaseUI {

	MianJinDetailBean mianjinDetail;
	FeedRequest pageParam = new FeedRequest();
	ArrayList<PraiseItemBean> praiseItems;
	/** Shows who praised it instead of the comments. */
	boolean isLocalMode;
	ListView dataView, emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataView = praiseLayout;
		emptyView = commentLayout;
		moreView.setVisibility(View.GONE);
		registerSendReceiver(new DianPingSendReceiver(this));
		loadPost(new DetailLoadCallback(this, this, true));
	}

	FeedRequest request() {
		return pageParam;
	}

	void praise(boolean type) {
		// The type flag goes to the review operate endpoint unchanged, together with the review
		// id.
		MyRequetPare pare = new MyRequetPare(pageParam.reviewId, type);
		post(ApiConfig.reviewOperatePath, pare, new PraiseRequestCallback(this, pare));
	}

	void showPraisers() {
		// The flag is set first, then a praiser page request goes out with mode 0, and the praiser
		// list is shown without waiting for its reply.
		isLocalMode = true;
		showPage(pageParam, 0, true);
		showPraiseList();
	}

	ResultCallback commentCallback() {
		return new CommentRequestCallback(this);
	}

	void reloadComments() {
		requestComments(pageParam);
	}

	/** Who praised it. */
	void showPage(FeedRequest request, int mode, boolean showLoading) {
		post(PRAISES_PATH, request, new PraiseListCallback(this, mode));
	}

	/** Its comments. */
	void requestPage(FeedRequest request, int mode, boolean showLoading) {
		requestComments(request);
	}

	@Override
	void onMessage(Message msg) {
		// The base handles every message first; the cases below only add to that handling.
		super.onMessage(msg);
		switch (msg.what) {
		case 8888:
			// The praise flag is copied from the loaded detail before the post and its counts are
			// shown.
			praised = mianjinDetail.isPraise();
			showPost(null, mianjinDetail.getIsAnonymous(), mianjinDetail.getAuthorName(),
					mianjinDetail.getCreateTimeInMain(), mianjinDetail.getContents());
			showCounts();
			break;
		case 1001:
			showPraises(praiseItems);
			break;
		}
	}
}
