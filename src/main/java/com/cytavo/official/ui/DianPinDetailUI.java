package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

/**
 * A company review ("infor", its list position "index"): praise it, read and write comments,
 * see who praised it, open the company's reviews. Back tells the list the new comments and
 * praise state.
 */
public class DianPinDetailUI extends FeedDetailBaseUI {

	DianPingBean detailInfo;
	FeedRequest listRequest = new FeedRequest();
	ArrayList<PraiseItemBean> praiseList;
	boolean isPraised;
	int commentCount;
	int addedCommentCount;
	int praiseCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		detailInfo = (DianPingBean) getIntent().getSerializableExtra("infor");
		isPraised = detailInfo.isPraise();
		praiseCount = detailInfo.getAppreciationCount();
		commentCount = detailInfo.getCommentCount();
		listRequest.reviewId = detailInfo.getId();
		showPost(null, detailInfo.getIsAnonymous(), detailInfo.getAuthorName(), detailInfo.getCreateTimeInMain(),
				detailInfo.getContents());
		showCounts(isPraised, praiseCount, commentCount);
		moreView.setOnClickListener(new DianPinNoticeClickListener(this));
		registerSendReceiver(new DianPinInfoReceiver(this));
		zanView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				RequetPare pare = new RequetPare(detailInfo.getId(), !isPraised);
				post(ApiConfig.REVIEW_APPRECIATE_PATH, pare, new DianPinPraiseCallback(DianPinDetailUI.this, pare));
			}
		});
		praiseTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				post(PRAISES_PATH, listRequest, new DianPinPageCallback(DianPinDetailUI.this, 0));
			}
		});
		findViewById(com.cytavo.lbs.R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(detailInfo.getId(), new DianPinCommentCallback(DianPinDetailUI.this));
			}
		});
		requestComments(listRequest);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 9:
			praiseCount += isPraised ? 1 : -1;
			showCounts(isPraised, praiseCount, commentCount);
			break;
		case 7:
			showCounts(isPraised, praiseCount, commentCount);
			requestComments(listRequest);
			break;
		case 1001:
			showPraises(praiseList);
			praiseLayout.setVisibility(View.VISIBLE);
			commentLayout.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("index", getIntent().getIntExtra("index", -1));
		data.putExtra("commentCount", addedCommentCount);
		data.putExtra("praise", isPraised);
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}
}
