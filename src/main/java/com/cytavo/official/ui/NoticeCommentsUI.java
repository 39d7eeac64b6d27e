/*
 * Shows the discussion a comment notice points to, with its comments, and posts replies. onCreate
 * reads both ids into requestParams, hides the praise controls, wires the list, the send receiver
 * and the send button, then posts the detail request. onMessage then draws the post and the
 * comment count as messages arrive.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DianPingBean;

/**
 * The discussion a comment notice is about ("id", the notice's "commentId"), with its
 * comments; reply, open the company's discussions.
 */
public class NoticeCommentsUI extends FeedDetailBaseUI {

	DianPingBean dianPing;
	FeedRequest requestParams = new FeedRequest();
	int commentCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sendAction = TOPIC_SEND_ACTION;
		// A missing "id" gives 0; the same requestParams is reused for the detail request, the
		// comment reloads and the send.
		requestParams.reviewId = getIntent().getIntExtra("id", 0);
		requestParams.commentId = getIntent().getStringExtra("commentId");
		zanView.setVisibility(View.GONE);
		praiseTab.setVisibility(View.GONE);
		moreView.setOnClickListener(new CommentsListClickListener(this));
		registerSendReceiver(new StrategyInfoReceiver(this));
		findViewById(R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(requestParams.reviewId, new CommentsRequestCallback(NoticeCommentsUI.this));
			}
		});
		post(DETAIL_PATH, requestParams, new CommentsLoadCallback(this, this, true));
	}

	void loadComments(FeedRequest request, int mode, boolean showLoading) {
		requestComments(request);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 888:
			// dianPing must be filled before message 888 arrives, since every argument is read
			// from it without a null check.
			showPost(dianPing.getTitle(), dianPing.getIsAnonymous(), dianPing.getAuthorName(),
					dianPing.getCreateTimeInMain(), dianPing.getContents());
			commentCountView.setText("评论 " + commentCount);
			break;
		case 7:
			requestComments(requestParams);
			break;
		case 17002:
			// Unlike 888, which shows the stored commentCount, this counts the comments held now:
			// 5 loaded gives "评论 5".
			commentCountView.setText("评论 " + comments.size());
			break;
		}
	}
}
