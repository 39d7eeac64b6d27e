/*
 * Lists pending friend requests page by page, lets the user accept or ignore each through the
 * adapter's callbacks, and deletes a request through a swipe menu and confirmation dialog.
 * loadFriends fetches a page; page 1 replaces the list and later pages append. Accepting and
 * ignoring both go through handle, which marks the row's handleStatus and then starts a thread to
 * update the chat's copy of that friend. Every reply passes through Reply, which sends code 0 to
 * onOk and otherwise shows the server message; with no reply and nothing loaded, the error layout
 * replaces the content.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.UnHandleFriendAdapter;
import com.cytavo.official.bean.GetUnhandleRequestBean;
import com.cytavo.official.bean.HandleFriendRequestBean;
import com.cytavo.official.bean.UnHandleFriend;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * New friend requests: accept or ignore each; an accepted one joins the contacts. A row's swipe
 * menu deletes the request.
 */
public class MyContactsNewActivity extends BaseActivity implements UnHandleFriendAdapter.OnHandleListener,
		UnHandleFriendAdapter.OnItemActionListener {

	/**
	 * Starts at 1 because loadFriends clears the list only for page 1.
	 */
	int pageIndex = 1;
	View contentLayout, errorLayout;
	final ArrayList<UnHandleFriend> friendList = new ArrayList<UnHandleFriend>();
	/**
	 * The delete reply removes pendingDeleteFriend only while this is true and then clears it, so
	 * both must be set before deleteFriend is called.
	 */
	boolean deleteRequested;
	UnHandleFriend pendingDeleteFriend;
	UnHandleFriendAdapter adapter;
	private PullToRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycontacts_new);
		contentLayout = findViewById(R.id.content_layout);
		errorLayout = findViewById(R.id.layout_network_error);
		errorLayout.setOnClickListener(new ShowUnhandleListClickListener(this));
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new NewContactsRefreshListener(this));
		PullableListView list = (PullableListView) findViewById(R.id.list_view);
		list.setMenuCreator(new UnhandleFriendSwipeMenuCreator(this));
		list.setOnMenuItemClickListener(new UnhandleFriendMenuItemListener(this));
		list.setOnListScrollListener(new UnhandleFriendScrollListener(this));
		adapter = new UnHandleFriendAdapter(this, friendList);
		adapter.setOnHandleListener(this);
		adapter.setOnItemActionListener(this);
		list.setAdapter(adapter);
		findViewById(R.id.contacts_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The first page, 20 rows.
		loadFriends(pageIndex, 20);
	}

	void loadFriends(final int page, int pageSize) {
		GetUnhandleRequestBean bean = new GetUnhandleRequestBean();
		bean.pageNum = page;
		bean.pageSize = pageSize;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.unhandleFriendsUrl, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onOk(JsonObject reply) {
				// The "data" array is read as a list through the type the token class supplies.
				ArrayList<UnHandleFriend> loaded = new Gson().fromJson(reply.get("data"),
						new UnhandleFriendListToken(MyContactsNewActivity.this).getType());
				// Page 1 replaces the rows, as on refresh; page 2 of 20 appends rows 21 to 40.
				if (page == 1) {
					friendList.clear();
				}
				friendList.addAll(loaded);
				adapter.notifyDataSetChanged();
				refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
		});
	}

	@Override
	public void onAccept(final UnHandleFriend friend, View view) {
		// Accepting and ignoring differ only in URL, row status and the chat status value passed
		// on.
		handle(ApiConfig.acceptFriendUrl, friend, UnHandleFriendAdapter.STATUS_ACCEPTED, 2);
	}

	@Override
	public void onRefuse(UnHandleFriend friend, View view) {
		handle(ApiConfig.ignoreFriendUrl, friend, UnHandleFriendAdapter.STATUS_IGNORED, 3);
	}

	/** Answers the request; the row then shows its state and the chat's copy of it is updated. */
	private void handle(String url, final UnHandleFriend friend, final int handleStatus, final int chatStatus) {
		HandleFriendRequestBean bean = new HandleFriendRequestBean();
		bean.noticeId = friend.noticeId;
		bean.desUid = friend.uid;
		NetworkManager.getInstance(mContext).sendRequest(url, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onOk(JsonObject reply) {
				// The row changes only after the server agrees; the friend object is the one in
				// the list, so a notify redraws it.
				friend.handleStatus = handleStatus;
				adapter.notifyDataSetChanged();
				// The chat update runs on its own thread after the row is redrawn.
				new Thread(new UpdateFriendContentTask(MyContactsNewActivity.this, friend.uid, chatStatus)).start();
			}
		});
	}

	@Override
	public void onAvatarClick(UnHandleFriend friend, View view) {
		Intent intent = new Intent(mContext, ProfileWebViewActivity.class);
		intent.putExtra("url", "http://m.jobsite.example/profile/" + friend.uid);
		intent.putExtra("hasShareBtn", false);
		startActivity(intent);
	}

	void showDeleteDialog(UnHandleFriend friend) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText(getString(R.string.contacts_new_delete_title));
		dialog.setMsgText(getString(R.string.contacts_new_delete_ask, friend.name));
		// The listener receives the friend so the deletion acts on the request the dialog named.
		dialog.setOkButton(R.string.delete, new UnhandleFriendClickListener(this, dialog, friend));
		dialog.show();
	}

	/** Deletes a waiting request on the server, then from the list. */
	void deleteFriend(int uid, int noticeId) {
		HandleFriendRequestBean bean = new HandleFriendRequestBean();
		bean.noticeId = noticeId;
		bean.desUid = uid;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.ignoreFriendUrl, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onOk(JsonObject reply) {
				if (deleteRequested) {
					deleteRequested = false;
					friendList.remove(pendingDeleteFriend);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/** A request's answer on the main thread: code 0 goes to onOk, anything else is shown. */
	abstract class Reply extends UiThreadCallback {
		Reply() {
			super(MyContactsNewActivity.this);
		}

		abstract void onOk(JsonObject reply);

		/**
		 * The reply must be a JSON object with an int "code"; any code but 0 fails the refresh and
		 * shows the server's "msg" text.
		 */
		void onReply(String response) {
			JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
			if (reply.get("code").getAsInt() == 0) {
				onOk(reply);
			} else {
				refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
				Toast.makeText(mContext, reply.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
			}
		}

		void onNoReply() {
			refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			// The error layout replaces the content only when nothing is loaded, so a failed
			// refresh keeps the rows already shown.
			if (friendList.isEmpty()) {
				contentLayout.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
			}
			Toast.makeText(mContext, R.string.network_null, Toast.LENGTH_SHORT).show();
		}
	}
}
