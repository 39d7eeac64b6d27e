package com.cytavo.official.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.cytavo.official.bean.CorpPostBean;
import com.cytavo.official.bean.PraiseItemBean;

import java.util.ArrayList;

/**
 * A review or interview experience opened from a list row with the post itself. Back tells the
 * list the row ("index"), the comments added and the praise state.
 */
abstract class ListedReviewBaseUI extends ReviewDetailBaseUI {

	FeedRequest listRequest = new FeedRequest();
	ArrayList<PraiseItemBean> praiseList;
	int initialCommentCount;

	FeedRequest request() {
		return listRequest;
	}

	/**
	 * Shows post, whose praise state the subclass has taken; more opens the company's list,
	 * receiver counts the comments sent. Then loads the comments.
	 */
	void show(CorpPostBean post, View.OnClickListener more, BroadcastReceiver receiver) {
		appreciationCount = post.getAppreciationCount();
		commentCount = initialCommentCount = post.getCommentCount();
		listRequest.reviewId = post.getId();
		showPost(null, post.getIsAnonymous(), post.getAuthorName(), post.getCreateTimeInMain(), post.getContents());
		showCounts();
		moreView.setOnClickListener(more);
		registerSendReceiver(receiver);
		requestComments(listRequest);
	}

	void reloadComments() {
		requestComments(listRequest);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		if (msg.what == 1001) {
			showPraises(praiseList);
			showPraiseList();
		}
	}

	@Override
	public void finish() {
		Intent data = new Intent();
		data.putExtra("index", getIntent().getIntExtra("index", -1));
		data.putExtra("commentCount", commentCount - initialCommentCount);
		data.putExtra("praise", isPraised());
		setResult(Activity.RESULT_OK, data);
		super.finish();
	}
}
