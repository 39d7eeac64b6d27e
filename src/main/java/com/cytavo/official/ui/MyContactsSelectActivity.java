/*
 * Shows the signed-in user's friends from the friend-list endpoint in an expandable list grouped
 * under index letters, with a sticky group header, a letter overlay and a side letter bar.
 * loadContacts runs at creation, and its callback fills the two shared group lists, expands each
 * group and ends the pull-to-refresh state. containsLetter and getPositionForLetter map a letter
 * to a list row for the side-bar listener. selectFriend returns the chosen friend as the result
 * and closes the screen, whether the pick comes from this list or back from the search.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ContactsExpandableAdapter;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.GetFriendsRequsetBean;
import com.cytavo.official.bean.GetFriendsResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.RightCharacterListView;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of my contacts to recommend in a chat: the chosen friend goes back under "friend".
 * The search picks in the same way.
 */
public class MyContactsSelectActivity extends BaseActivity {

	PullableExpandableListView listView;
	View groupHeaderLayout;
	TextView groupHeaderTitle, indexLetterView;
	/**
	 * Starts at -1, a value no group index takes.
	 */
	int currentGroupPosition = -1;
	/**
	 * Parallel with friendGroups: groupTitles.get(i) heads friendGroups.get(i). Both lists are
	 * final and are handed to the adapter, so a reply refills them in place and never replaces
	 * them.
	 */
	final List<String> groupTitles = new ArrayList<String>();
	final List<List<Friend>> friendGroups = new ArrayList<List<Friend>>();
	private ContactsExpandableAdapter adapter;
	private PullToRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycontacts_select);
		groupHeaderLayout = findViewById(R.id.contacts_sticky_header);
		groupHeaderTitle = (TextView) findViewById(R.id.contacts_sticky_text);
		indexLetterView = (TextView) findViewById(R.id.contacts_overlay);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new MyContactsSelectRefreshListener(this));
		listView = (PullableExpandableListView) findViewById(R.id.contacts_list);
		// The adapter is built over the same two lists the network callback fills, so a
		// notifyDataSetChanged after the refill is enough to redraw.
		adapter = new ContactsExpandableAdapter(this, groupTitles, friendGroups);
		listView.setOnGroupClickListener(new MyContactsSelectGroupClickListener(this));
		listView.setOnChildClickListener(new MyContactsSelectChildClickListener(this));
		listView.setOnScrollListener(new ContactsScrollListener(this));
		listView.setAdapter(adapter);
		((RightCharacterListView) findViewById(R.id.contacts_letters)).setCharacters(MyContactsActivity.indexLetters());
		((RightCharacterListView) findViewById(R.id.contacts_letters)).setSelectListener(new MyContactsSelectSideBarListener(this));
		findViewById(R.id.contacts_search).setOnClickListener(new MyContactsSelectConfirmListener(this));
		findViewById(R.id.contacts_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The list stays empty until the first reply arrives.
		loadContacts();
	}

	void loadContacts() {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.friendListUrl,
				JsonUtil.toJson(new GetFriendsRequsetBean()), new ResultCallback() {
			public void onStart() {
			}

			public void onFinish() {
			}

			public void onSuccess(final String response) {
				// The callback may run off the main thread, so the lists and views are touched
				// only inside runOnUiThread.
				runOnUiThread(new Runnable() {
					public void run() {
						GetFriendsResponseBean bean = new Gson().fromJson(response, GetFriendsResponseBean.class);
						// A reply without friendsList leaves the current groups as they were, and
						// the refresh then ends as failed.
						if (bean.friendsList != null) {
							MyContactsActivity.groupFriends(bean.friendsList, groupTitles, friendGroups);
							adapter.notifyDataSetChanged();
							// Each group is expanded so every friend row is in the list.
							// getPositionForLetter's row count relies on this.
							for (int i = 0; i < groupTitles.size(); i++) {
								listView.expandGroup(i);
							}
						}
						refreshLayout.refreshFinish(bean.friendsList != null ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
					}
				});
			}

			public void onNoNetwork() {
				// No network ends the refresh as a failure, the same as an error. onError never
				// reads the null exception.
				onError(null);
			}

			public void onError(RequestException e) {
				runOnUiThread(new Runnable() {
					public void run() {
						refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
					}
				});
			}
		});
	}

	boolean containsLetter(String letter) {
		// An exact match against the group titles, so the case must agree.
		return groupTitles.contains(letter);
	}

	/** The list row of the letter's group: each group before it takes its title and children. */
	int getPositionForLetter(String letter) {
		int position = 0;
		// Example: groups A with 3 friends and B with 2, asking for C at index 2, give
		// (1+3)+(1+2)=7. A letter that heads no group has index -1, so the loop never runs and the
		// result is 0.
		for (int i = 0; i < groupTitles.indexOf(letter); i++) {
			position += 1 + friendGroups.get(i).size();
		}
		return position;
	}

	void selectFriend(Friend friend) {
		Intent data = new Intent();
		data.putExtra("friend", friend);
		setResult(RESULT_OK, data);
		finish();
	}

	/** The search's pick (request 100) is this screen's answer. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes, a cancelled search or a missing intent leave this screen open.
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			selectFriend((Friend) data.getSerializableExtra("friend"));
		}
	}
}
