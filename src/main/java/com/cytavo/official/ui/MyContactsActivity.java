/*
 * Shows the user's friends in an expandable list grouped by the first pinyin letter, with a sticky
 * header, a letter index, a badge counting unhandled requests and a swipe menu that deletes a
 * friend. onCreate builds the adapter on groupNames and friendGroups and wires listener classes
 * that are handed this activity; onResume calls refreshData, which fetches the list, refills both
 * lists in place through groupFriends and expands every group. Both lists are final and shared
 * with the adapter, so they are cleared and refilled, never replaced. Deletion is a confirm
 * dialog, then a server call whose success removes the row at selectedGroup and selectedChild.
 * Every server answer passes through Reply, which checks the code field.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ContactsExpandableAdapter;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.GetFriendsRequsetBean;
import com.cytavo.official.bean.GetFriendsResponseBean;
import com.cytavo.official.bean.HandleFriendRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.RightCharacterListView;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * My contacts, grouped by the first letter of their names' pinyin, with a letter index, search
 * and the new friend requests; a row's swipe menu deletes the friend.
 */
public class MyContactsActivity extends BaseActivity {

	PullableExpandableListView friendListView;
	TextView overlayText, stickyGroupText, newCountText;
	View stickyHeader;
	/**
	 * Unhandled request count from the last load, shown in newCountText.
	 */
	int contactCount;
	/**
	 * Starts at -1, which matches no group index.
	 */
	int currentGroup = -1;
	/**
	 * The row the delete reply removes; it is read when the server answers, so it must be set
	 * before deleteFriend(uid) is called.
	 */
	int selectedGroup, selectedChild;
	/**
	 * Parallel to friendGroups: groupNames.get(i) is the letter title of friendGroups.get(i).
	 */
	final List<String> groupNames = new ArrayList<String>();
	final List<List<Friend>> friendGroups = new ArrayList<List<Friend>>();
	private ContactsExpandableAdapter adapter;
	private PullToRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycontacts);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new ContactsRefreshListener(this));
		stickyHeader = findViewById(R.id.contacts_sticky_header);
		stickyGroupText = (TextView) findViewById(R.id.contacts_sticky_text);
		friendListView = (PullableExpandableListView) findViewById(R.id.contacts_list);
		// The adapter holds the shared lists before any data arrives; each later load only
		// notifies it.
		adapter = new ContactsExpandableAdapter(this, groupNames, friendGroups);
		friendListView.setMenuCreator(new ContactsSwipeMenuCreator(this));
		friendListView.setOnMenuItemClickListener(new SwipeMenuItemClickHandler(this));
		friendListView.setGroupExpandListener(new ContactsGroupExpandListener(this));
		friendListView.setOnGroupClickListener(new ExpandableGroupClickBlocker(this));
		friendListView.setOnChildClickListener(new FriendChildClickListener(this));
		friendListView.setOnScrollListener(new ContactsScrollListener2(this));
		friendListView.setAdapter(adapter);
		overlayText = (TextView) findViewById(R.id.contacts_overlay);
		newCountText = (TextView) findViewById(R.id.contacts_new_count);
		((RightCharacterListView) findViewById(R.id.contacts_letters)).setCharacters(indexLetters());
		((RightCharacterListView) findViewById(R.id.contacts_letters)).setSelectListener(new CharacterListListener(this));
		findViewById(R.id.contacts_new).setOnClickListener(new ContactsNewClickListener(this));
		findViewById(R.id.contacts_search).setOnClickListener(new ContactsSearchClickListener(this));
		findViewById(R.id.contacts_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the new requests an accepted friend shows.
		refreshData();
	}

	/**
	 * Fetches every friend and rebuilds the groups; success ends the pull-to-refresh with SUCCEED,
	 * while Reply ends it with FAIL on an error code or no reply.
	 */
	void refreshData() {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.friendListUrl,
				JsonUtil.toJson(new GetFriendsRequsetBean()), new Reply() {
			@Override
			void onOk(String response) {
				GetFriendsResponseBean bean = new Gson().fromJson(response, GetFriendsResponseBean.class);
				contactCount = bean.unHandleCnt;
				// A count of 0 shows an empty badge; 3 shows "3".
				newCountText.setText(contactCount > 0 ? String.valueOf(contactCount) : "");
				groupFriends(bean.friendsList, groupNames, friendGroups);
				adapter.notifyDataSetChanged();
				// Groups are expanded after the adapter is notified, so the indices refer to the
				// new groups and every friend is visible without a tap.
				for (int i = 0; i < groupNames.size(); i++) {
					friendListView.expandGroup(i);
				}
				refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
		});
	}

	/** Sorts friends by pinyin into groups named by its first letter ("#" for others). */
	static void groupFriends(List<Friend> friends, List<String> names, List<List<Friend>> groups) {
		// pinyin must be set before sorting because the comparator and letter read it; upper case
		// puts its letters in the A to Z range letter checks.
		for (Friend friend : friends) {
			friend.pinyin = TextUtil.toPinyinInitials(friend.name).toUpperCase();
		}
		// Same letter compares by pinyin; otherwise "#" sorts after every letter. For example "1A"
		// (group "#") against "ZHANG" returns 1, so it goes last although plain compareTo would
		// put "1" before "Z".
		Collections.sort(friends, new Comparator<Friend>() {
			@Override
			public int compare(Friend a, Friend b) {
				return letter(a).equals(letter(b)) ? a.pinyin.compareTo(b.pinyin) : letter(a).equals("#") ? 1
						: letter(b).equals("#") ? -1 : a.pinyin.compareTo(b.pinyin);
			}
		});
		names.clear();
		groups.clear();
		// After sorting, friends of one letter are adjacent, so each friend joins the last group
		// and a new group opens only when the letter changes.
		for (Friend friend : friends) {
			if (!names.contains(letter(friend))) {
				names.add(letter(friend));
				groups.add(new ArrayList<Friend>());
			}
			groups.get(groups.size() - 1).add(friend);
		}
	}

	/**
	 * The first pinyin character if it is A to Z, otherwise "#"; "LI" gives "L", an empty pinyin
	 * gives "#".
	 */
	static String letter(Friend friend) {
		char first = friend.pinyin.isEmpty() ? '#' : friend.pinyin.charAt(0);
		return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	/** The index's letters: A to Z, then "#". */
	static ArrayList<String> indexLetters() {
		ArrayList<String> letters = new ArrayList<String>();
		for (int i = 0; i < 27; i++) {
			letters.add(TextUtil.letterIndexUpper(i));
		}
		return letters;
	}

	/**
	 * Letters with no friends have no group, so this is true only for titles present after the
	 * last load.
	 */
	boolean hasGroup(String letter) {
		return groupNames.contains(letter);
	}

	/** The list row of the letter's group: each group before it takes its title and children. */
	int getGroupPosition(String letter) {
		int position = 0;
		for (int i = 0; i < groupNames.indexOf(letter); i++) {
			position += 1 + friendGroups.get(i).size();
		}
		return position;
	}

	/** Asks before deleting the swiped friend. */
	void deleteFriend(int group, int child) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText(getString(R.string.contacts_delete_title));
		dialog.setMsgText(getString(R.string.contacts_delete_ask, friendGroups.get(group).get(child).name));
		// The delete listener receives the group and child so it can act on the same row the
		// dialog named.
		dialog.setOkButton(R.string.delete, new FriendDeleteClickListener(this, dialog, group, child));
		dialog.show();
	}

	/**
	 * uid only goes into the request; the local removal uses selectedGroup and selectedChild.
	 */
	void deleteFriend(int uid) {
		HandleFriendRequestBean bean = new HandleFriendRequestBean();
		bean.desUid = uid;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.removeFriendUrl, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onOk(String response) {
				friendGroups.get(selectedGroup).remove(selectedChild);
				// An emptied group is dropped with its title, so every title keeps at least one
				// friend and both lists keep matching indices.
				if (friendGroups.get(selectedGroup).isEmpty()) {
					friendGroups.remove(selectedGroup);
					groupNames.remove(selectedGroup);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/** A request's answer on the main thread: code 0 goes to onOk, anything else is shown. */
	abstract class Reply extends UiThreadCallback {
		Reply() {
			super(MyContactsActivity.this);
		}

		abstract void onOk(String response);

		/**
		 * The reply must be a JSON object with an int "code"; any code but 0 fails the refresh and
		 * shows the server's "msg" text.
		 */
		void onReply(String response) {
			JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
			if (reply.get("code").getAsInt() == 0) {
				onOk(response);
			} else {
				refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
				Toast.makeText(mContext, reply.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
			}
		}

		/**
		 * No answer at all: the refresh is marked failed and a generic network message shown.
		 */
		void onNoReply() {
			refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			Toast.makeText(mContext, R.string.network_null, Toast.LENGTH_SHORT).show();
		}
	}
}
