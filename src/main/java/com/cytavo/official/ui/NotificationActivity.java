/*
 * Lists the user's comment notifications a page at a time, with an optional top row for new
 * praise. refresh first asks for the praise summary and then, whether or not that succeeds, asks
 * for the newest page. loadNotifications asks for one page by createDate, and showNotifications
 * ends the loading state and merges the page into notifications, which the adapter shows.
 * NoticeCallback moves replies onto the main thread.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CommentNotificationAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CommentNotificationBean;
import com.cytavo.official.bean.NewNotificationPraiseResponseBean;
import com.cytavo.official.bean.listCommentNotificationBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Notifications: comments on my posts, newest first, a page at a time, under one row that
 * counts the new praise of my posts (it opens who praised). A row opens the post it is about.
 */
public class NotificationActivity extends BaseActivity {

	/**
	 * Both paths are appended to ApiConfig.HOST, and PAGE_SIZE is sent with every list request.
	 */
	static final String NOTICE_LIST_PATH = "/notice/list";
	static final String NOTICE_PRAISE_PATH = "/notice/praise";
	static final int PAGE_SIZE = 20;

	ArrayList<listCommentNotificationBean> notifications = new ArrayList<listCommentNotificationBean>();
	/**
	 * True when the last refresh put a praise row at index 0 of notifications.
	 */
	boolean hasZanItem;
	NewNotificationPraiseResponseBean zanNotice;
	CommentNotificationAdapter adapter;
	PullToRefreshListView listView;
	View footer, loadingFooter, moreFooter;

	/** Page of notices created before createDate (0: the newest). */
	static class NoticeRequest extends BaseBean {
		long createDate;
		int pageSize = PAGE_SIZE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification);
		listView = (PullToRefreshListView) findViewById(R.id.notification_list);
		listView.setOnRefreshListener(new NotificationRefreshListener(this));
		ListView list = listView.getRefreshableView();
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		moreFooter = footer.findViewById(R.id.search_more);
		loadingFooter = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new NotificationMoreClickListener(this));
		list.addFooterView(footer);
		adapter = new CommentNotificationAdapter(this, notifications);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new NotificationItemClickListener(this));
		refresh();
	}

	/** The praise count first, then the newest page. */
	void refresh() {
		// The praise request goes first so that zanNotice is set before the list arrives, since
		// showNotifications builds the top row from it.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + NOTICE_PRAISE_PATH, JsonUtil.toJson(new BaseBean()),
				new NoticeCallback() {
					void onReply(String response) {
						zanNotice = JsonUtil.parseObject(response, NewNotificationPraiseResponseBean.class);
						loadNotifications(true, 0);
					}

					// These overrides replace NoticeCallback's failure handling: the list still
					// loads, and zanNotice keeps whatever it held before, which is null on the
					// first visit.
					public void onError(RequestException e) {
						runOnUiThread(() -> loadNotifications(true, 0));
					}

					public void onNoNetwork() {
						loadNotifications(true, 0);
					}
				});
	}

	void loadNotifications(final boolean refresh, long createDate) {
		NoticeRequest request = new NoticeRequest();
		request.createDate = createDate;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + NOTICE_LIST_PATH, JsonUtil.toJson(request),
				new NoticeCallback() {
					void onReply(String response) {
						showNotifications(refresh, JsonUtil.parseObject(response, CommentNotificationBean.class));
					}
				});
	}

	private void showNotifications(boolean refresh, CommentNotificationBean page) {
		// This is done before the null check, so a failed request (a null page) still ends the
		// pull spinner and the footer progress.
		listView.onRefreshComplete();
		loadingFooter.setVisibility(View.GONE);
		moreFooter.setVisibility(View.VISIBLE);
		if (page == null || page.data == null) {
			return;
		}
		if (refresh) {
			notifications.clear();
			// A refresh rebuilds the list: the praise row comes first when the summary has a
			// model, then the page follows.
			hasZanItem = zanNotice != null && zanNotice.getModel() != null;
			if (hasZanItem) {
				listCommentNotificationBean zan = new listCommentNotificationBean();
				zan.setContent(zanNotice.getModel().getContent());
				zan.setCreateDate(zanNotice.getModel().getCreateDate());
				zan.setZanShu(zanNotice.getCnt());
				// The row is unread only when there is new praise: cnt 3 gives zanShu 3 and isRead
				// 0, while cnt 0 gives isRead 1.
				zan.setIsRead(zanNotice.getCnt() > 0 ? 0 : 1);
				notifications.add(zan);
			}
			adapter.setShowPraise(hasZanItem);
		}
		if (page.data.list != null) {
			notifications.addAll(page.data.list);
		}
		adapter.notifyDataSetChanged();
		// isLastPage 1 hides the footer so no further page can be asked for; any other value keeps
		// it visible.
		footer.setVisibility(page.data.isLastPage == 1 ? View.GONE : View.VISIBLE);
	}

	/** Hands the reply to onReply on the main thread; failures end the loading state. */
	abstract class NoticeCallback implements ResultCallback {
		abstract void onReply(String response);

		public void onStart() {
		}

		public void onSuccess(final String response) {
			runOnUiThread(() -> onReply(response));
		}

		public void onError(RequestException e) {
			// Passes refresh false and a null page, so only the loading state is reset and the
			// list stays as it is.
			runOnUiThread(() -> showNotifications(false, null));
		}

		public void onFinish() {
		}

		public void onNoNetwork() {
			showNotifications(false, null);
		}
	}
}
