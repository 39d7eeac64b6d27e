/*
 * Keeps the message tab in step with the IM store. Resuming, being shown again and the bus events
 * for arrived messages, cleared unread counts and requested profiles all call loadConversations.
 * Once the conversations are in, onConversationsLoaded sorts them, totals their unread counts into
 * the title and the main activity's badge, and asks once for each missing partner profile. The
 * batch reply starts with an openers request from onConversationsLoaded; loadOpeners builds the
 * dialog and keeps the chosen users and conversations in the two selected lists, and sendBatchChat
 * posts the request. Answered conversations lose their unread counts in the store and in place,
 * and then the list reloads.
 */
package com.cytavo.official.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.ConversationAdapter;
import com.cytavo.official.bean.BatchchatRequestBean;
import com.cytavo.official.bean.IMOperateResponseBean;
import com.cytavo.official.bean.NewOpenersResponseBean;
import com.cytavo.official.bean.ProfileResponseBean;
import com.cytavo.official.cache.im.dao.DaoUtils;
import com.cytavo.official.cache.im.dao.MManagerDao;
import com.cytavo.official.cache.im.eventbus.ClearUnreadCountEvent;
import com.cytavo.official.cache.im.model.ConversationBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.GetUnreadSlideCountEvent;
import com.cytavo.official.eventbus.MessageArrivedEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.util.SingleThreadRunner;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/**
 * The message tab: entry rows (apply feedback, invites, interested members, visitors) above the
 * signed-in user's conversations from the IM store, newest and pinned first. Long-press pins or
 * deletes a conversation; once a day conversations waiting for an answer can be answered together.
 */
public class NewMessageFragment extends NewBaseFragment {

	/**
	 * The adapter is built over this same list, so sorting and count changes made on it in place
	 * show once notifyDataSetChanged runs.
	 */
	public List<ConversationBean> conversations = new ArrayList<ConversationBean>();
	public ConversationAdapter conversationAdapter;
	public ConversationComparator conversationComparator = new ConversationComparator(this);
	public MManagerDao managerDao;
	public AppPrefs dataHelper;
	public PullToRefreshListView conversationList;
	public ListView listView;
	public Runnable afterLoadRunnable = new NewMessageFragmentPositionRunnable(this);
	/**
	 * The sum of the conversations' unread counts, rebuilt from zero on each load and moved by
	 * adjustUnreadTotal in between.
	 */
	public int unreadTotal;

	/** The batch reply dialog and what is chosen in it. */
	public Dialog replyDialog;
	/**
	 * Set to null for each new batch reply dialog.
	 */
	public String replyText;
	/**
	 * Filled in step with selectedConversations, one entry per dialog row and in the same order,
	 * with the uid as a string; both lists are cleared for each new dialog.
	 */
	public List<String> selectedUserIds = new ArrayList<String>();
	public List<ConversationBean> selectedConversations = new ArrayList<ConversationBean>();

	private TextView titleText;
	private View emptyLayout;
	private TextView jobInviteBadge;
	private TextView campusInviteBadge;
	private TextView seminarInviteBadge;
	private UnreadSlideReceiver unreadReceiver;
	/**
	 * Partner uids whose profile was asked for. Nothing here clears the set, so each uid is asked
	 * for at most once while the fragment lives, and only their profile events cause a reload.
	 */
	private final Set<Integer> requestedProfiles = new HashSet<Integer>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Replaces the base class's handler before any load starts, so this fragment's handler is
		// ConversationRefreshHandler from the first load on.
		handler = new ConversationRefreshHandler(this);
		dataHelper = AppPrefs.getInstance(context);
		// The layout must be set before initViews, whose findViewById calls read it; in the other
		// order they would hit a null view.
		setContentLayout(R.layout.fragment_new_message);
		initViews();
		unreadReceiver = new UnreadSlideReceiver(this);
		// Registered on the activity here and unregistered in onDestroy; both go through
		// getActivity, so the fragment must be attached at both points.
		getActivity().registerReceiver(unreadReceiver, new IntentFilter("get_unread_slide_count"));
		EventBus.getDefault().register(this);
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.message_title);
		conversationList = (PullToRefreshListView) findViewById(R.id.message_conversation_list);
		conversationList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		conversationList.setOnRefreshListener(new PullRefreshListener(this));
		listView = conversationList.getRefreshableView();

		LayoutInflater inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.message_list_header, listView, false);
		header.findViewById(R.id.message_entry_apply_back).setOnClickListener(
				new NewMessageFragmentApplyBackClickListener(this));
		header.findViewById(R.id.message_entry_job_invite).setOnClickListener(
				new NewMessageFragmentJobInviteClickListener(this));
		header.findViewById(R.id.message_entry_campus_invite).setOnClickListener(
				new NewMessageFragmentCampusInviteClickListener(this));
		header.findViewById(R.id.message_entry_seminar_invite).setOnClickListener(
				new NewMessageFragmentSeminarInviteClickListener(this));
		header.findViewById(R.id.message_entry_interested).setOnClickListener(
				new NewMessageFragmentInterestedClickListener(this));
		header.findViewById(R.id.message_entry_visitor).setOnClickListener(
				new NewMessageFragmentVisitorClickListener(this));
		jobInviteBadge = (TextView) header.findViewById(R.id.message_job_invite_badge);
		campusInviteBadge = (TextView) header.findViewById(R.id.message_campus_invite_badge);
		seminarInviteBadge = (TextView) header.findViewById(R.id.message_seminar_invite_badge);
		// Header and footer are added before setAdapter below; on older Android versions, adding
		// them afterwards throws.
		listView.addHeaderView(header);

		// Shown in place of the conversations while there are none.
		View footer = inflater.inflate(R.layout.empty_msglist_layout, listView, false);
		emptyLayout = footer.findViewById(R.id.message_empty_content);
		footer.findViewById(R.id.message_empty_apply_back).setOnClickListener(new ApplyBackClickListener(this));
		footer.findViewById(R.id.message_empty_job_take).setOnClickListener(
				new NewMessageFragmentJobTakeClickListener(this));
		footer.findViewById(R.id.message_empty_dashan).setOnClickListener(new DashanClickListener(this));
		footer.findViewById(R.id.message_empty_visitor).setOnClickListener(new VisitorClickListener(this));
		footer.findViewById(R.id.message_empty_jump).setOnClickListener(new MainActivityJumpClickListener(this));
		footer.findViewById(R.id.message_empty_refresh).setOnClickListener(
				new MainActivityRefreshClickListener(this));
		// With isSelectable false, the footer cannot be selected as a list row, while its own
		// buttons keep their listeners.
		listView.addFooterView(footer, null, false);

		int myUid = TextUtil.parseIntSafe(CytavoApp.getInstance().getCurrentUserId());
		conversationAdapter = new ConversationAdapter(context, conversations, myUid);
		listView.setAdapter(conversationAdapter);
		listView.setOnItemClickListener(new ConversationItemClickListener(this));
		listView.setOnItemLongClickListener(new ConversationItemLongClickListener(this));
		updateEmptyView();
		updateUnreadBadge();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadConversations(false);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			loadConversations(false);
		}
	}

	/**
	 * Reads the stored conversations off the UI thread; ConversationRefreshHandler shows them.
	 */
	public void loadConversations(boolean refresh) {
		if (!CytavoApp.isLoggedIn()) {
			// When signed out, only the pull spinner is ended, so a pull does not spin forever,
			// and the list keeps what it had.
			conversationList.onRefreshComplete();
			return;
		}
		managerDao = DaoUtils.getManagerDao(context);
		SingleThreadRunner.execute(new ConversationLoadRunnable(this, refresh));
	}

	public void onConversationsLoaded() {
		// Sorted before the notify, so the adapter draws the comparator's order.
		Collections.sort(conversations, conversationComparator);
		conversationAdapter.notifyDataSetChanged();
		// Example: counts of 2, 0 and 5 give a total of 7 and a title ending in (7).
		unreadTotal = 0;
		List<ConversationBean> waiting = new ArrayList<ConversationBean>();
		for (ConversationBean conversation : conversations) {
			unreadTotal += conversation.count;
			// The partner's name and avatar come from the profile cache; a missing one is asked for once.
			if (conversation.toUserInfo == null && requestedProfiles.add(conversation.to)) {
				CytavoApp.getInstance().requestProfile(conversation.to);
			}
			// The partner's profile is required here because loadOpeners reads toUserInfo's name
			// and uid for each row.
			if (conversation.message.fromUid == conversation.to && conversation.toUserInfo != null) {
				waiting.add(conversation);
			}
		}
		updateTitle();
		// The badge is refreshed only when the host is the main activity; in any other host this
		// step is skipped.
		if (getActivity() instanceof NewCytavoOfficialMainActivity) {
			((NewCytavoOfficialMainActivity) getActivity()).refreshMessageBadge();
		}
		// Conversations whose last message is the partner's are offered for a batch reply once a
		// day, when the server asks for it.
		if (!waiting.isEmpty() && replyDialog == null && !today().equals(dataHelper.getChatDay())) {
			// With showErrorToast off, a failing openers check shows no error toast.
			RequestOptions options = new RequestOptions();
			options.showErrorToast = false;
			// The waiting list is handed to the callback along with the request.
			HttpRequestManager.getInstance().post(ApiConfig.openersNeedUrl, new CommonParams(),
					NewOpenersResponseBean.class, options, context, new OpenersResponseCallback(this, waiting));
		}
	}

	public void updateEmptyView() {
		emptyLayout.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Negative when conversations are answered; the title follows at once, without a reload.
	 */
	public void adjustUnreadTotal(int delta) {
		unreadTotal += delta;
		updateTitle();
	}

	private void updateTitle() {
		String title = context.getString(R.string.message_tab_title);
		// Example: a total of 3 shows the title with (3); zero or less shows the bare title.
		titleText.setText(unreadTotal > 0 ? title + "(" + unreadTotal + ")" : title);
	}

	/**
	 * The invitation counts on their entry rows.
	 */
	public void updateUnreadBadge() {
		AppPrefs prefs = AppPrefs.getInstance(context);
		showBadge(jobInviteBadge, prefs.getInvitePositionUnread());
		showBadge(campusInviteBadge, prefs.getInviteProjectUnread());
		showBadge(seminarInviteBadge, prefs.getInviteTalkUnread());
	}

	private static void showBadge(TextView badge, int count) {
		badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		// Example: 150 shows 99+, 7 shows 7, and 0 hides the badge.
		badge.setText(count > 99 ? "99+" : String.valueOf(count));
	}

	/**
	 * The long-press guide, below the given row.
	 */
	public void showDropDown(View anchor) {
		TextView guide = new TextView(context);
		guide.setText(R.string.message_long_press_guide);
		guide.setTextColor(Color.WHITE);
		guide.setPadding(16, 12, 16, 12);
		PopupWindow popup = new PopupWindow(guide, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set because older PopupWindow versions close on an outside
		// touch only when one is set.
		popup.setBackgroundDrawable(getResources().getDrawable(R.color.message_guide_background));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
	}

	static void showConversationMenu(NewMessageFragment fragment, ConversationBean conversation) {
		// The first item pins when setTop is 0 and unpins otherwise; the second deletes.
		// ConversationMenuListener receives both by index.
		String[] items = {
				fragment.getString(conversation.setTop == 0 ? R.string.message_menu_top : R.string.message_menu_cancel_top),
				fragment.getString(R.string.message_menu_delete) };
		new AlertDialog.Builder(fragment.context).setItems(items,
				new ConversationMenuListener(fragment, conversation)).show();
	}

	static void showDeleteDialog(NewMessageFragment fragment, ConversationBean conversation) {
		PositionDetailDialog dialog = new PositionDetailDialog(fragment.context);
		dialog.setMsgText(R.string.message_delete_confirm);
		// The OK button's listener gets both the dialog and the conversation to delete.
		dialog.setCancelButton(R.string.message_cancel, new DialogDismissClickListener(fragment, dialog));
		dialog.setOkButton(R.string.message_menu_delete,
				new ConversationDeleteClickListener(fragment, dialog, conversation));
		dialog.show();
	}

	static void deleteConversationAsync(NewMessageFragment fragment, ConversationBean conversation) {
		// The store delete runs on SingleThreadRunner, off the UI thread, as the loads do.
		SingleThreadRunner.execute(new ConversationDeleteRunnable(fragment, conversation));
	}

	/**
	 * The batch reply dialog: the waiting conversations, all chosen, and three reply texts.
	 */
	static void loadOpeners(NewMessageFragment fragment, List<ConversationBean> waiting) {
		// Without an activity there is no context for the dialog, and while one dialog exists no
		// second is built.
		if (fragment.getActivity() == null || fragment.replyDialog != null) {
			return;
		}
		// The day is stored before the dialog shows, so closing it without sending still counts
		// for today.
		fragment.dataHelper.setChatDay(today());
		fragment.selectedUserIds.clear();
		fragment.selectedConversations.clear();
		fragment.replyText = null;
		Dialog dialog = new Dialog(fragment.context, R.style.CustomListAlertDialog);
		dialog.setContentView(R.layout.dialog_batch_reply);
		LinearLayout users = (LinearLayout) dialog.findViewById(R.id.reply_user_container);
		LayoutInflater inflater = LayoutInflater.from(fragment.context);
		for (ConversationBean conversation : waiting) {
			View row = inflater.inflate(R.layout.item_batch_reply, users, false);
			ImageView check = (ImageView) row.findViewById(R.id.reply_item_check);
			((TextView) row.findViewById(R.id.reply_item_name)).setText(conversation.toUserInfo.getName());
			check.setBackgroundResource(R.drawable.btn_select_optfor);
			// Each row starts chosen: the check image, the first tag select and the conversation
			// as the second tag are set up for ReplySelectClickListener.
			row.setTag(R.id.tag_first, "select");
			row.setTag(R.id.tag_second, conversation);
			row.setOnClickListener(new ReplySelectClickListener(fragment, check));
			fragment.selectedUserIds.add("" + conversation.toUserInfo.getUid());
			fragment.selectedConversations.add(conversation);
			users.addView(row);
		}
		LinearLayout one = (LinearLayout) dialog.findViewById(R.id.reply_option_one);
		LinearLayout two = (LinearLayout) dialog.findViewById(R.id.reply_option_two);
		LinearLayout three = (LinearLayout) dialog.findViewById(R.id.reply_option_three);
		// Each option's listener gets its own text and layout first, then the other two options.
		one.setOnClickListener(new ReplyOptionOneClickListener(fragment,
				(TextView) dialog.findViewById(R.id.reply_option_one_text), one, two, three));
		two.setOnClickListener(new ReplyOptionTwoClickListener(fragment,
				(TextView) dialog.findViewById(R.id.reply_option_two_text), two, one, three));
		three.setOnClickListener(new ReplyOptionThreeClickListener(fragment,
				(TextView) dialog.findViewById(R.id.reply_option_three_text), three, one, two));
		dialog.findViewById(R.id.reply_close).setOnClickListener(new ReplyNoticeCloseClickListener(fragment));
		dialog.findViewById(R.id.reply_send).setOnClickListener(new ReplySendClickListener(fragment));
		// Stored before show, so onConversationsLoaded and later loadOpeners calls see it and
		// build no second dialog.
		fragment.replyDialog = dialog;
		dialog.show();
	}

	static void sendBatchChat(NewMessageFragment fragment, BatchchatRequestBean request) {
		HttpRequestManager.getInstance().post(ApiConfig.batchChatUrl, request, IMOperateResponseBean.class,
				null, fragment.context, new NewMessageFragmentSendCallback(fragment));
	}

	/**
	 * The answered conversations are read: their unread counts go.
	 */
	public void removeConversations(List<ConversationBean> answered) {
		for (ConversationBean conversation : answered) {
			// Each conversation's unread count is cleared in the store, off the UI thread.
			SingleThreadRunner.execute(new ConversationUnreadCleanRunnable(this, conversation));
			// The total drops before the count is zeroed; in the other order it would subtract 0.
			// Example: a total of 10 with a count of 4 gives 6.
			adjustUnreadTotal(-conversation.count);
			conversation.count = 0;
		}
		conversationAdapter.notifyDataSetChanged();
		loadConversations(false);
	}

	private static String today() {
		// Day-only, in the device's local time zone, so any two times on the same local day
		// compare equal to the stored day.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	public void onEventMainThread(MessageArrivedEvent event) {
		loadConversations(false);
	}

	/**
	 * CytavoApp caches the profile on the IM store's thread before this reload reads it.
	 */
	public void onEventMainThread(ProfileResponseBean response) {
		// Only profiles this fragment asked for cause a reload; a response without data is
		// ignored.
		if (response.data != null && requestedProfiles.contains(response.data.getUid())) {
			loadConversations(false);
		}
	}

	public void onEventMainThread(ClearUnreadCountEvent event) {
		loadConversations(false);
	}

	public void onEventMainThread(GetUnreadSlideCountEvent event) {
		updateUnreadBadge();
	}

	@Override
	public void onDestroy() {
		// The bus is unregistered first, so no event reloads into a fragment being torn down.
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(unreadReceiver);
		// A pending afterLoadRunnable is removed so it cannot run after the fragment is destroyed.
		handler.removeCallbacks(afterLoadRunnable);
		super.onDestroy();
	}
}
