package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CommentAdapter;
import com.cytavo.official.adapters.PraiseAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CommentInfosBean;
import com.cytavo.official.bean.DianPinDetailBean;
import com.cytavo.official.bean.PraiseItemBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;

import java.util.ArrayList;

/**
 * What the pages of one review, interview experience or discussion share: the post, its praise
 * and comment counts, its comments (or who praised it) and the comment box. Subclasses load
 * the post and answer their handler's messages in onMessage.
 */
abstract class FeedDetailBaseUI extends BaseActivity {

	static final String DETAIL_PATH = "/feed/detail";
	static final String COMMENTS_PATH = "/feed/comments";
	static final String COMMENT_ADD_PATH = "/feed/comment/add";
	static final String PRAISES_PATH = "/feed/praises";
	static final String SEND_ACTION = "dianping_info_Send";
	static final String TOPIC_SEND_ACTION = "strategy_info_Send";

	Context context;
	/** Broadcast once a comment is sent. */
	String sendAction = SEND_ACTION;
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onMessage(msg);
		}
	};
	ArrayList<CommentInfosBean> comments = new ArrayList<CommentInfosBean>();
	CommentAdapter commentAdapter;
	TextView titleView, authorView, timeView, contentView, zanView, commentCountView, moreView, praiseTab;
	ListView commentLayout, praiseLayout;
	EditText editView;

	/** Body of the post's requests; page and pageSize for its lists, content for a comment. */
	static class FeedRequest extends BaseBean {
		int reviewId;
		int page = 1;
		int pageSize = 50;
		String content;
		String commentId;
	}

	/** Body of a praise: type true to praise, false to take it back. */
	static class RequetPare extends BaseBean {
		int reviewId;
		boolean type;

		RequetPare(int reviewId, boolean type) {
			this.reviewId = reviewId;
			this.type = type;
		}
	}

	static class MyRequetPare extends RequetPare {
		MyRequetPare(int reviewId, boolean type) {
			super(reviewId, type);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.dianping);
		titleView = (TextView) findViewById(R.id.detail_title);
		authorView = (TextView) findViewById(R.id.detail_author);
		timeView = (TextView) findViewById(R.id.detail_time);
		contentView = (TextView) findViewById(R.id.detail_content);
		zanView = (TextView) findViewById(R.id.detail_zan);
		commentCountView = (TextView) findViewById(R.id.detail_comment_count);
		moreView = (TextView) findViewById(R.id.detail_more);
		praiseTab = (TextView) findViewById(R.id.detail_praise_tab);
		commentLayout = (ListView) findViewById(R.id.detail_comment_list);
		praiseLayout = (ListView) findViewById(R.id.detail_praise_list);
		editView = (EditText) findViewById(R.id.detail_edit);
		commentAdapter = new CommentAdapter(this, comments);
		commentLayout.setAdapter(commentAdapter);
	}

	/** Posts body as JSON to the review server's path. */
	void post(String path, Object body, ResultCallback callback) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.REVIEW_BASE_URL + path, JsonUtil.toJson(body), callback);
	}

	void showPost(String title, int anonymous, String author, long time, String content) {
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		titleView.setText(title);
		authorView.setText(anonymous == 1 ? author : getString(R.string.niming));
		timeView.setText(DateFormatUtil.formatRelativeDate(time));
		contentView.setText(content);
	}

	void showCounts(boolean praised, int praises, int commentCount) {
		zanView.setText((praised ? "已赞 " : "赞 ") + praises);
		commentCountView.setText("评论 " + commentCount);
	}

	void showPraises(ArrayList<PraiseItemBean> praises) {
		if (praises != null) {
			praiseLayout.setAdapter(new PraiseAdapter(this, praises));
		}
	}

	/** Sends the comment box's text on post id; an empty box only says so. */
	void sendComment(int id, ResultCallback callback) {
		String content = editView.getText().toString().trim();
		if (content.length() == 0) {
			ToastUtil.makeToast(this, getString(R.string.comment_empty)).show();
			return;
		}
		FeedRequest request = new FeedRequest();
		request.reviewId = id;
		request.content = content;
		post(COMMENT_ADD_PATH, request, callback);
	}

	/** The post's comments, page by page; they arrive as message 17002. */
	void requestComments(FeedRequest request) {
		post(COMMENTS_PATH, request, new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String response) {
				DianPinDetailBean bean = JsonUtil.parseDianPinDetail(response);
				if (bean != null && bean.getCommentInfos() != null) {
					comments = bean.getCommentInfos();
					handler.sendEmptyMessage(17002);
				} else {
					handler.sendEmptyMessage(17003);
				}
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(999999);
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				handler.sendEmptyMessage(888888);
			}
		});
	}

	/** Counts a comment sent from this page when the broadcast comes back (message 7). */
	void registerSendReceiver(android.content.BroadcastReceiver receiver) {
		this.sendReceiver = receiver;
		registerReceiver(receiver, new IntentFilter(sendAction));
	}

	private android.content.BroadcastReceiver sendReceiver;

	@Override
	protected void onDestroy() {
		if (sendReceiver != null) {
			unregisterReceiver(sendReceiver);
		}
		super.onDestroy();
	}

	/** The messages every page answers alike; subclasses add theirs and call this first. */
	void onMessage(Message msg) {
		switch (msg.what) {
		case 17001:
			showLoadingDialog();
			break;
		case 17004:
		case 777777:
			closeLoadingDialog();
			break;
		case 17002:
			commentAdapter.setComments(comments);
			break;
		case 999999:
			ToastUtil.makeToast(this, getString(R.string.network_error)).show();
			break;
		case 888888:
			ToastUtil.makeToast(this, getString(R.string.network_null)).show();
			break;
		case 100:
			editView.setText("");
			sendBroadcast(new Intent(sendAction));
			break;
		case 101:
			ToastUtil.makeToast(this, getString(R.string.dis_faile)).show();
			break;
		case 10:
			ToastUtil.makeToast(this, msg.obj != null ? (String) msg.obj : getString(R.string.dis_faile)).show();
			break;
		}
	}
}
