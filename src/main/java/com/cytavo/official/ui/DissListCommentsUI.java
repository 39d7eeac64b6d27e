/*
 * Shows one discussion from the "infor2" extra with its comments, reusing FeedDetailBaseUI. Praise
 * views are hidden because topics have none. A sent comment comes back as the TOPIC_SEND_ACTION
 * broadcast, and the receiver's message 7 reloads the comments.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ListTopicsBean;

/**
 * A discussion ("infor2") with its comments; write a comment, open the company's discussions.
 */
public class DissListCommentsUI extends FeedDetailBaseUI {

	ListTopicsBean topic;
	long corpId;
	FeedRequest listRequest = new FeedRequest();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before registerSendReceiver, which builds its filter from sendAction, and
		// before any comment is sent, which broadcasts it.
		sendAction = TOPIC_SEND_ACTION;
		topic = (ListTopicsBean) getIntent().getSerializableExtra("infor2");
		corpId = topic.getCorpId();
		// Ties every comment request from this page to this topic's id.
		listRequest.reviewId = topic.getId();
		showPost(topic.getTitle(), topic.getIsAnonymous(), topic.getAuthorName(), topic.getCreateTimeInMain(),
				topic.getContents());
		zanView.setVisibility(View.GONE);
		praiseTab.setVisibility(View.GONE);
		// Starts with the count carried in the topic, and is replaced once comments load.
		commentCountView.setText("评论 " + topic.getCommentCount());
		moreView.setOnClickListener(new DissCommentsTopicClickListener(this));
		registerSendReceiver(new DissCommentsStrategyReceiver(this));
		findViewById(R.id.detail_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				sendComment(topic.getId(), new DissCommentsCallback(DissListCommentsUI.this));
			}
		});
		requestComments(listRequest);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 7:
			requestComments(listRequest);
			break;
		// The base class has already handed comments to the adapter, so the count now shows how
		// many were loaded, e.g. 3 comments show "评论 3".
		case 17002:
			commentCountView.setText("评论 " + comments.size());
			break;
		}
	}
}
