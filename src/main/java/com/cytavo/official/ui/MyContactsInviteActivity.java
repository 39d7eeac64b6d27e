/*
 * Loads the friends that can be invited for the experience given by the expId and tepType extras,
 * groups them by pinyin letter into groupNames and friendGroups, and shows them in an expandable
 * list with a sticky header and letter index; a search box filters allFriends into searchResults
 * shown in a second list. Several fields are two names for one object (the two adapters of each
 * kind, the image loader, its options, the selected layout and groupedInvitees), so code using
 * either name touches the same instance. selectedUids outlives reloads, since showFriends marks
 * each reloaded friend from it. Network callbacks post their UI work with runOnUiThread and send
 * error text to the handler as message 2013.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.InviteFriendExpandableAdapter;
import com.cytavo.official.adapters.InviteSearchAdapter;
import com.cytavo.official.bean.GetFriendInviteFriendsResponseBean;
import com.cytavo.official.bean.HandleFriendRequestBean;
import com.cytavo.official.bean.InviteFriend;
import com.cytavo.official.bean.InviteFriendAdvantageBean;
import com.cytavo.official.bean.InviteFriendbtnBean;
import com.cytavo.official.bean.InviteFriendsBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.RightCharacterListView;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Invites up to 10 of my contacts to appraise one of my experiences (expId, tepType) or, opened
 * with fromType 1, my advantages. Contacts are grouped by pinyin letter, with an index and search;
 * the chosen ones' avatars line up above the invite button.
 */
public class MyContactsInviteActivity extends BaseActivity {

	PullableExpandableListView contactListView;
	View cancelSearchButton, noResultView, contactsHeader, searchLayout, stickyHeader;
	RightCharacterListView characterListView;
	EditText searchEditText;
	TextView indexLetterView, inviteButton, stickyHeaderTitle;
	HorizontalScrollView selectedScrollView;
	LinearLayout selectedContainer, selectedAvatarLayout;
	/**
	 * currentGroup starts at -1, which matches no group index.
	 */
	int selectedGroup, selectedChild, currentGroup = -1;
	/**
	 * expId and expType go with every friend list request; inviteType comes from the fromType
	 * extra.
	 */
	int inviteCount, inviteType, expId, expType;
	String currentAvatar;
	final List<String> groupNames = new ArrayList<String>();
	final List<List<InviteFriend>> friendGroups = new ArrayList<List<InviteFriend>>();
	/** The same groups, as the selection code names them. */
	final List<List<InviteFriend>> groupedInvitees = friendGroups;
	/**
	 * Flat sorted copy of the last loaded list; search scans this rather than the groups.
	 */
	final List<InviteFriend> allFriends = new ArrayList<InviteFriend>();
	final List<InviteFriend> searchResults = new ArrayList<InviteFriend>();
	final List<String> selectedAvatars = new ArrayList<String>();
	/**
	 * Uids of chosen friends; showFriends restores isSelect from it after a reload and the search
	 * adapter gets the same list, so a choice shows in both lists.
	 */
	final List<Integer> selectedUids = new ArrayList<Integer>();
	final StringBuilder uidBuilder = new StringBuilder();
	ImageLoader avatarLoader, imageLoader;
	DisplayImageOptions displayOptions, imageOptions;
	InviteFriendExpandableAdapter groupAdapter, contactsAdapter;
	InviteSearchAdapter childAdapter, searchAdapter;
	LoadingDialog progressDialog;
	/**
	 * Receives message 2013 carrying the error text from the network callbacks.
	 */
	InviteMessageHandler handler;
	private PullToRefreshLayout refreshLayout;
	private TextView newCountText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycontacts_invite);
		// Missing extras default to 0; the experience type arrives under the key "tepType".
		expId = getIntent().getIntExtra("expId", 0);
		expType = getIntent().getIntExtra("tepType", 0);
		inviteType = getIntent().getIntExtra("fromType", 0);
		handler = new InviteMessageHandler(this);
		// One shared ImageLoader instance under two names.
		avatarLoader = imageLoader = ImageLoader.getInstance();
		// head_default shows while loading and for an empty uri; images are cached in memory and
		// on disk.
		displayOptions = imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_default)
				.showImageForEmptyUri(R.drawable.head_default).cacheInMemory(true).cacheOnDisk(true).build();
		stickyHeader = findViewById(R.id.contacts_sticky_header);
		stickyHeaderTitle = (TextView) findViewById(R.id.contacts_sticky_text);
		indexLetterView = (TextView) findViewById(R.id.contacts_overlay);
		characterListView = (RightCharacterListView) findViewById(R.id.contacts_letters);
		characterListView.setCharacters(MyContactsActivity.indexLetters());
		characterListView.setSelectListener(new CharacterIndexListener(this));
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new InviteRefreshListener(this));
		contactListView = (PullableExpandableListView) findViewById(R.id.contacts_list);
		// The adapter gets the shared lists, so later refills need only a notify.
		groupAdapter = contactsAdapter = new InviteFriendExpandableAdapter(this, groupNames, friendGroups, allFriends, groupNames);
		contactListView.setOnGroupClickListener(new InviteGroupClickListener(this));
		contactListView.setOnChildClickListener(new InviteChildClickListener(this));
		contactListView.setOnMenuItemClickListener(new InviteChildActionListener(this));
		contactListView.setGroupExpandListener(new InviteListScrollCallback(this));
		contactListView.setOnScrollListener(new StickyHeaderScrollListener(this));
		contactListView.setAdapter(groupAdapter);
		contactsHeader = findViewById(R.id.contacts_new);
		contactsHeader.setOnClickListener(new InviteNewClickListener(this));
		newCountText = (TextView) findViewById(R.id.contacts_new_count);
		searchLayout = findViewById(R.id.invite_search_layout);
		noResultView = findViewById(R.id.contacts_no_result);
		noResultView.setOnClickListener(new ExitSearchOnClickListener(this));
		mPullToRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) findViewById(R.id.invite_search_list);
		// The search adapter shares searchResults and selectedUids with this activity rather than
		// holding copies.
		childAdapter = searchAdapter = new InviteSearchAdapter(this, searchResults, selectedUids);
		mPullToRefreshListView.setAdapter(searchAdapter);
		mPullToRefreshListView.setOnItemClickListener(new InviteFriendItemClickListener(this));
		searchEditText = (EditText) findViewById(R.id.contacts_search_edit);
		searchEditText.addTextChangedListener(new SearchTextWatcher2(this));
		cancelSearchButton = findViewById(R.id.invite_cancel_search);
		cancelSearchButton.setOnClickListener(new CancelSearchOnClickListener(this));
		selectedScrollView = (HorizontalScrollView) findViewById(R.id.invite_selected_scroll);
		selectedContainer = selectedAvatarLayout = (LinearLayout) findViewById(R.id.invite_selected);
		inviteButton = (TextView) findViewById(R.id.invite_button);
		inviteButton.setOnClickListener(new InviteSubmitOnClickListener(this));
		findViewById(R.id.contacts_back).setOnClickListener(new FinishOnClickListener(this));
		// The first load happens here; later ones come after a delete and from the refresh
		// listener it is handed.
		refreshContacts();
	}

	void refreshContacts() {
		InviteFriendsBean bean = new InviteFriendsBean();
		bean.expId = expId;
		bean.expType = expType;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.inviteFriendListUrl, JsonUtil.toJson(bean), new ResultCallback() {
			// Start and finish need no work; the result callbacks handle every outcome.
			public void onStart() {
			}

			public void onFinish() {
			}

			public void onSuccess(final String response) {
				runOnUiThread(new Runnable() {
					public void run() {
						GetFriendInviteFriendsResponseBean bean = new Gson().fromJson(response, GetFriendInviteFriendsResponseBean.class);
						// A null friendsList leaves the old groups as they were and ends the
						// refresh with FAIL.
						if (bean.friendsList != null) {
							showFriends(bean);
						}
						refreshLayout.refreshFinish(bean.friendsList != null ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
					}
				});
			}

			// No network is treated as an error with no exception.
			public void onNoNetwork() {
				onError(null);
			}

			public void onError(RequestException e) {
				// The error text goes through the handler, while ending the refresh is posted to
				// the main thread separately.
				handler.obtainMessage(2013, getString(R.string.network_null)).sendToTarget();
				runOnUiThread(new Runnable() {
					public void run() {
						refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
					}
				});
			}
		});
	}

	/** Groups the friends by the first letter of their pinyin ("#" last), keeping the choices. */
	private void showFriends(GetFriendInviteFriendsResponseBean bean) {
		inviteCount = bean.unHandleCnt;
		// A count of 0 shows an empty badge.
		newCountText.setText(inviteCount > 0 ? String.valueOf(inviteCount) : "");
		for (InviteFriend friend : bean.friendsList) {
			friend.pinyin = TextUtil.toPinyinInitials(friend.name).toUpperCase();
			// isSelect is 1 when the uid is among selectedUids, else 0; a chosen uid 7 stays
			// chosen after a reload.
			friend.isSelect = selectedUids.contains(friend.uid) ? 1 : 0;
		}
		// Same letter compares by pinyin; otherwise "#" sorts after every letter, so "1A" goes
		// after "ZHANG".
		Collections.sort(bean.friendsList, new Comparator<InviteFriend>() {
			@Override
			public int compare(InviteFriend a, InviteFriend b) {
				return letter(a).equals(letter(b)) ? a.pinyin.compareTo(b.pinyin) : letter(a).equals("#") ? 1
						: letter(b).equals("#") ? -1 : a.pinyin.compareTo(b.pinyin);
			}
		});
		// Refilled in place because the adapter and search both read this list.
		allFriends.clear();
		allFriends.addAll(bean.friendsList);
		groupNames.clear();
		friendGroups.clear();
		// Friends of one letter are adjacent after sorting, so each joins the last group and a new
		// group opens only when the letter changes.
		for (InviteFriend friend : allFriends) {
			if (!groupNames.contains(letter(friend))) {
				groupNames.add(letter(friend));
				friendGroups.add(new ArrayList<InviteFriend>());
			}
			friendGroups.get(friendGroups.size() - 1).add(friend);
		}
		groupAdapter.notifyDataSetChanged();
		for (int i = 0; i < groupNames.size(); i++) {
			contactListView.expandGroup(i);
		}
		// The header row is hidden when there are no friends.
		contactsHeader.setVisibility(friendGroups.isEmpty() ? View.GONE : View.VISIBLE);
	}

	private static String letter(InviteFriend friend) {
		// The first pinyin character if it is A to Z, otherwise "#"; an empty pinyin gives "#".
		char first = friend.pinyin.isEmpty() ? '#' : friend.pinyin.charAt(0);
		return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	/**
	 * True only for letters that have a group after the last load.
	 */
	boolean containsSection(String letter) {
		return groupNames.contains(letter);
	}

	/** The list row of the letter's group: each group before it takes its title and children. */
	int getSectionPosition(String letter) {
		int position = 0;
		for (int i = 0; i < groupNames.indexOf(letter); i++) {
			position += 1 + friendGroups.get(i).size();
		}
		return position;
	}

	/**
	 * Matches the name case-insensitively or the upper-cased keyword within the pinyin initials;
	 * "zs" matches pinyin "ZS", and an empty keyword matches every friend since every string
	 * contains "".
	 */
	void searchContacts(String keyword) {
		searchResults.clear();
		for (InviteFriend friend : allFriends) {
			if (friend.name.toLowerCase().contains(keyword.toLowerCase()) || friend.pinyin.contains(keyword.toUpperCase())) {
				searchResults.add(friend);
			}
		}
		searchAdapter.setKeyword(keyword);
		// The no-result view shows only when nothing matched.
		noResultView.setVisibility(searchResults.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** Redraws both lists with the current choices. */
	void refreshListState() {
		groupAdapter.notifyDataSetChanged();
		searchAdapter.notifyDataSetChanged();
	}

	void refreshSelection() {
		refreshListState();
	}

	void showConfirmDialog(int group, int child) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText(getString(R.string.contacts_delete_title));
		dialog.setMsgText(getString(R.string.contacts_delete_ask, friendGroups.get(group).get(child).name));
		// The listener receives the group and child so it acts on the row the dialog named.
		dialog.setOkButton(R.string.delete, new InviteFriendDialogClickListener(this, dialog, group, child));
		dialog.show();
	}

	/** Deletes the friend uid, then reloads the list. */
	void confirmFriendAction(int uid) {
		HandleFriendRequestBean bean = new HandleFriendRequestBean();
		bean.desUid = uid;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.removeFriendUrl, JsonUtil.toJson(bean), new ResultCallback() {
			public void onStart() {
			}

			public void onFinish() {
			}

			// Any response body triggers the reload.
			public void onSuccess(String response) {
				runOnUiThread(new Runnable() {
					public void run() {
						refreshContacts();
					}
				});
			}

			public void onNoNetwork() {
				onError(null);
			}

			public void onError(RequestException e) {
				handler.obtainMessage(2013, getString(R.string.network_null)).sendToTarget();
			}
		});
	}

	/**
	 * The experience invite; its reply goes to XingAppraiseCallback.
	 */
	void sendInvite(InviteFriendbtnBean bean) {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.inviteFriendSendUrl, JsonUtil.toJson(bean), new XingAppraiseCallback(this));
	}

	/**
	 * The advantages invite; its reply goes to PersonEvaluateCallback.
	 */
	void sendAdvantageInvite(InviteFriendAdvantageBean bean) {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.inviteAdvantageUrl, JsonUtil.toJson(bean), new PersonEvaluateCallback(this));
	}
}
