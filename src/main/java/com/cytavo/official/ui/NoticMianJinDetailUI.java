package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.MianJinDetailBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

/**
 * The interview experience a notice is about ("id", the notice's "commentId"): loaded from the
 * server, then its comments or who praised it; praise it and reply.
 */
public class NoticMianJinDetailUI extends FeedDetailBaseUI {

	MianJinDetailBean mianjinDetail;
	FeedRequest pageParam = new FeedRequest();
	ArrayList<PraiseItemBean> praiseItems;
	boolean praised;
	/** Shows who praised it instead of the comments. */
	boolean isLocalMode;
	ListView dataView, emptyView;
	int commentCount;
	int appreciationCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataView = praiseLayout;
		emptyView = commentLayout;
		pageParam.reviewId = getIntent().getIntExtra("id", 0);
		pageParam.commentId = getIntent().getStringExtra("commentId");
		moreView.setVisibility(View.GONE);
		registerSendReceiver(new DianPingSendReceiver(this));
		zanView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyRequetPare pare = new MyRequetPare(pageParam.reviewId, !praised);
				post(ApiConfig.reviewOperatePath, pare, new PraiseRequestCallback(NoticMianJinDetailUI.this, pare));
			}
		});
		praiseTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				isLocalMode = true;
				showPage(pageParam, 0, true);
				dataView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		});
		findViewById(R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(pageParam.reviewId, new CommentRequestCallback(NoticMianJinDetailUI.this));
			}
		});
		post(DETAIL_PATH, pageParam, new DetailLoadCallback(this, this, true));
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
		super.onMessage(msg);
		switch (msg.what) {
		case 8888:
			praised = mianjinDetail.isPraise();
			showPost(null, mianjinDetail.getIsAnonymous(), mianjinDetail.getAuthorName(),
					mianjinDetail.getCreateTimeInMain(), mianjinDetail.getContents());
			showCounts(praised, appreciationCount, commentCount);
			break;
		case 9:
			appreciationCount += praised ? 1 : -1;
			showCounts(praised, appreciationCount, commentCount);
			break;
		case 7:
			showCounts(praised, appreciationCount, commentCount);
			requestComments(pageParam);
			break;
		case 1001:
			showPraises(praiseItems);
			break;
		}
	}
}
