package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

/**
 * The review a notice is about ("id", the notice's "commentId"): loaded from the server, then
 * its comments or who praised it; praise it, reply, open the company's reviews.
 */
public class NoticeDianPinDetailUI extends FeedDetailBaseUI {

	DianPingBean dianPing;
	FeedRequest requestParams = new FeedRequest();
	ArrayList<PraiseItemBean> praises;
	boolean praised;
	boolean showPraise;
	int commentCount;
	int appreciationCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestParams.reviewId = getIntent().getIntExtra("id", 0);
		requestParams.commentId = getIntent().getStringExtra("commentId");
		moreView.setOnClickListener(new DianPinListClickListener(this));
		registerSendReceiver(new DianPinSendReceiver(this));
		zanView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RequetPare pare = new RequetPare(requestParams.reviewId, !praised);
				post(ApiConfig.REVIEW_APPRECIATE_PATH, pare, new PraiseRequestCallback2(NoticeDianPinDetailUI.this, pare));
			}
		});
		praiseTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showPraise = true;
				loadPraises(requestParams, 0, true);
				praiseLayout.setVisibility(View.VISIBLE);
				commentLayout.setVisibility(View.GONE);
			}
		});
		findViewById(R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(requestParams.reviewId, new DianPinRequestCallback(NoticeDianPinDetailUI.this));
			}
		});
		post(DETAIL_PATH, requestParams, new DianPinDetailLoadCallback(this, this, true));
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
			praised = dianPing.isPraise();
			showPost(null, dianPing.getIsAnonymous(), dianPing.getAuthorName(), dianPing.getCreateTimeInMain(),
					dianPing.getContents());
			showCounts(praised, appreciationCount, commentCount);
			break;
		case 9:
			appreciationCount += praised ? 1 : -1;
			showCounts(praised, appreciationCount, commentCount);
			break;
		case 7:
			showCounts(praised, appreciationCount, commentCount);
			loadComments(requestParams, 0, false);
			break;
		case 1001:
			showPraises(praises);
			break;
		}
	}
}
