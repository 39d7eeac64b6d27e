package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.network.ResultCallback;

/**
 * What the pages of a review or an interview experience add to a discussion's: praising the
 * post, its praise and comment counts, and who praised it (praiseTab). Subclasses name the
 * requests and callbacks of their own.
 */
abstract class ReviewDetailBaseUI extends FeedDetailBaseUI {

	boolean praised;
	int commentCount;
	int appreciationCount;

	/** The post's requests: its id and the page of its lists. */
	abstract FeedRequest request();

	/** Asks to praise the post (type true) or to take the praise back. */
	abstract void praise(boolean type);

	abstract void showPraisers();

	/** Hears how a sent comment went. */
	abstract ResultCallback commentCallback();

	/** After a comment is sent (message 7). */
	abstract void reloadComments();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		zanView.setOnClickListener(v -> praise(!isPraised()));
		praiseTab.setOnClickListener(v -> showPraisers());
		findViewById(R.id.detail_send).setOnClickListener(v -> sendComment(request().reviewId, commentCallback()));
	}

	/** A page opened from a notice ("commentId"): loads the post ("id") it is about. */
	void loadPost(ResultCallback callback) {
		request().reviewId = getIntent().getIntExtra("id", 0);
		request().commentId = getIntent().getStringExtra("commentId");
		post(DETAIL_PATH, request(), callback);
	}

	boolean isPraised() {
		return praised;
	}

	void showCounts() {
		showCounts(isPraised(), appreciationCount, commentCount);
	}

	/** Who praised it, instead of the comments. */
	void showPraiseList() {
		praiseLayout.setVisibility(View.VISIBLE);
		commentLayout.setVisibility(View.GONE);
	}

	@Override
	void onMessage(Message msg) {
		super.onMessage(msg);
		switch (msg.what) {
		case 9:
			appreciationCount += isPraised() ? 1 : -1;
			showCounts();
			break;
		case 7:
			showCounts();
			reloadComments();
			break;
		}
	}
}
