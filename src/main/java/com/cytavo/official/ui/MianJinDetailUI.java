package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.MianJinDetailBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;

/**
 * An interview experience ("informian", its list position "index"): praise it, read and write
 * comments, see who praised it, open the company's experiences. Back tells the list the new
 * comments and praise state.
 */
public class MianJinDetailUI extends FeedDetailBaseUI {

	MianjinListBean listBean;
	MianJinDetailBean detailBean;
	FeedRequest listRequest = new FeedRequest();
	ArrayList<PraiseItemBean> praiseList;
	boolean praised;
	int commentCount;
	int initialCommentCount;
	int praiseCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listBean = (MianjinListBean) getIntent().getSerializableExtra("informian");
		praised = listBean.isPraise();
		praiseCount = listBean.getAppreciationCount();
		commentCount = listBean.getCommentCount();
		initialCommentCount = commentCount;
		listRequest.reviewId = listBean.getId();
		showPost(null, listBean.getIsAnonymous(), listBean.getAuthorName(), listBean.getCreateTimeInMain(),
				listBean.getContents());
		showCounts(praised, praiseCount, commentCount);
		moreView.setOnClickListener(new MianJinListClickListener(this));
		registerSendReceiver(new DianpingInfoReceiver(this));
		zanView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyRequetPare pare = new MyRequetPare(listBean.getId(), !praised);
				post(ApiConfig.reviewOperatePath, pare, new PraiseRequestCallback3(MianJinDetailUI.this, pare));
			}
		});
		praiseTab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				post(PRAISES_PATH, listRequest, new ListRequestCallback(MianJinDetailUI.this, 0));
			}
		});
		findViewById(R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(listBean.getId(), new CommentRequestCallback2(MianJinDetailUI.this));
			}
		});
		requestComments(listRequest);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 9:
			praiseCount += praised ? 1 : -1;
			showCounts(praised, praiseCount, commentCount);
			break;
		case 7:
			showCounts(praised, praiseCount, commentCount);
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
		data.putExtra("commentCount", commentCount - initialCommentCount);
		data.putExtra("praise", praised);
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}
}
