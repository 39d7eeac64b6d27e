/*
 * Shows job chance cards for the current filter and acts on each swipe: right collects the job
 * (likeJob) and left ignores it (handleIgnore). Cards are paged from the chance list path 30 at a
 * time, starting from time stamp 0 and continuing with older stamps through updateLastTime;
 * CardListCallback receives each page. loadNext stores the leaving card in likedJid before the
 * base class moves on, and refresh keeps currentJid on the new top card, so the server calls name
 * the swiped card. A returning screen can swipe the current card right (request 1111) or reload
 * the cards (request 2222).
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.GoudaJobAdapter;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.IgnoreRequestBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppPreferences;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.GoudaFirstComingDialog;
import com.cytavo.official.widget.LayoutDialog;
import com.cytavo.official.widget.SingleButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The job chance cards after the subscription conditions changed: all chances or one subscribed
 * filter; right collects, left ignores, many ignores offer to change the conditions.
 */
public class GoudaChanceUI extends BaseSwitchActivity<GoudaJobResponseBean> {

	GoudaChanceHandler handler;
	CardPrefs preferences, cardHelper;
	/**
	 * The same list object as the base's items, not a copy, so it sees every change made through
	 * items.
	 */
	ArrayList<GoudaJobResponseBean> jobList = items;
	ArrayList<MessageIndexBean> filterList;
	/**
	 * "全部机会" is the default filterId that refreshList sends, for all chances; filterTitle is the
	 * title that updateTabs shows.
	 */
	String currentFilter = "全部机会", filterTitle = "机会", currentJid, currentHrAvatar, currentHrName;
	String appliedJob, applyingJob, jobOperation, likedJid;
	boolean hasCurrentFilter, tempFilter, ignoreButtonClicked, likeButtonClicked, hasChangedCondition;
	int conditionType = -1, currentConditionType = -1, chanceType = 1, currentInfoType, currentHrUid = -1;
	int remainingCount, ignoreCount, totalCount, defaultCount, collectCount;
	int ignoreThreshold = 10, secondaryIgnoreThreshold = 5;
	/**
	 * Parsed when the activity is built; a user id that is not a decimal int throws
	 * NumberFormatException there.
	 */
	int uid = Integer.parseInt(CytavoApp.getCurrentUserId());
	View guideView, tipView;
	TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_switch);
		((ViewGroup) findViewById(R.id.chance_switch_content)).addView(layoutMain);
		titleText = (TextView) findViewById(R.id.chance_switch_title);
		tipView = findViewById(R.id.chance_switch_menu);
		handler = new GoudaChanceHandler(this);
		// Both names point at one CardPrefs instance.
		preferences = cardHelper = new CardPrefs(this);
		// The adapter starts empty; cards arrive through CardListCallback.
		setAdapter(new GoudaJobAdapter(this, new ArrayList<BaseResponseBean>()));
		setSwitchListener(new ChanceCardCallback(this));
		setItemClickListener(new SwipeCardItemClickListener(this));
		setLeftClickListener(new ChanceIgnoreClickListener(this));
		setRightClickListener(new ChanceLikeClickListener(this));
		findViewById(R.id.chance_switch_back).setOnClickListener(new ChanceCloseClickListener(this));
		findViewById(R.id.chance_switch_reload).setOnClickListener(new FilterClickListener(this));
		loadFilterList(false);
		// Time stamp 0 asks for the newest page.
		refreshList(0L);
	}

	List<GoudaJobResponseBean> getJobs() {
		return items;
	}

	int getCardCount() {
		return items.size();
	}

	@Override
	public void refresh() {
		super.refresh();
		// With no cards, currentJid becomes null, so a swipe made on an empty list names no job.
		currentJid = items.isEmpty() ? null : items.get(0).getJid();
		// The first cards ever shown come with the first-coming guide, once (as on the chance tab).
		if (!items.isEmpty() && AppPreferences.getInstance(this).isFirstComingGouda()) {
			AppPreferences.getInstance(this).setFirstComingGoudaDone();
			GoudaFirstComingDialog dialog = new GoudaFirstComingDialog(this);
			dialog.setButtonClickListener(new DismissFirstComingDialogListener(this, dialog));
			dialog.show();
		}
	}

	/** The card that left is the one liked or ignored. */
	@Override
	void loadNext() {
		// Taken before super.loadNext moves to the next card, so likedJid names the card that left
		// and not the new one.
		likedJid = currentJid;
		super.loadNext();
	}

	/** Cards of the current filter (all chances, or a filter id) older than timeStamp. */
	void refreshList(long timeStamp) {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("timeStamp", timeStamp);
		// Pages hold 30 cards.
		body.put("pageSize", 30);
		body.put("filterId", currentFilter);
		body.put("_t", CytavoApp.token);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.CHANCE_BASE_URL + ApiConfig.CHANCE_LIST_PATH,
				JsonUtil.toJson(body), new CardListCallback(this, timeStamp == 0));
		// The title updates at once, before the page answers.
		updateTabs();
	}

	void resetCards() {
		// Clearing and refreshing first empties the deck and sets currentJid to null before the
		// first page is requested again.
		items.clear();
		refresh();
		refreshList(0L);
	}

	void updateTabs() {
		titleText.setText(filterTitle);
	}

	void updateList() {
		refreshRemainingCount();
	}

	void updateLastTime(long time) {
		// Any non-zero time asks for the cards older than it, as the next page.
		refreshList(time);
	}

	void refreshRemainingCount() {
		// Never lowers the count: with remainingCount 12 and 30 cards it becomes 30, and with 5
		// cards it stays 12.
		remainingCount = Math.max(remainingCount, items.size());
	}

	void loadFilterList(boolean showLoading) {
		// A bare BaseBean is the whole body, and showLoading is passed on to FilterListCallback2.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.FILTER_BASE_URL + ApiConfig.FILTER_COUNT_PATH,
				JsonUtil.toJson(new BaseBean()), new FilterListCallback2(this, showLoading));
	}

	void selectCondition() {
		// Request code 3333 opens the condition screen.
		startActivityForResult(new Intent(this, GoudaChanceModifyConditionUI.class), 3333);
	}

	void clearFilter() {
		hasCurrentFilter = false;
	}

	void applyFilter() {
		// Reloads from the first page with whatever currentFilter holds now.
		refreshList(0L);
	}

	void handleIgnore() {
		IgnoreRequestBean body = new IgnoreRequestBean();
		// likedJid, set in loadNext, is the card that was swiped away.
		body.id = likedJid;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.IGNORE_JOB_PATH,
				JsonUtil.toJson(body), new ConditionSaveCallback());
		// The first ignore tells what an ignore does, once (as on the chance tab).
		if (AppPreferences.getInstance(this).isFirstSwipeLeft()) {
			// The flag is cleared before the dialog shows, so the guide appears only on the first
			// ignore.
			AppPreferences.getInstance(this).setFirstSwipeLeftDone();
			SingleButtonDialog dialog = new SingleButtonDialog(this);
			dialog.setTitle(R.string.gouda_dialog_ignore_post_title);
			dialog.setMsgText(R.string.gouda_dialog_ignore_post_content);
			dialog.setOkButton(R.string.gouda_dialog_ignore_post_button, new DismissSingleButtonDialogListener2(this, dialog));
			dialog.show();
		}
	}

	/** A right swipe collects the job (CollectCallback). */
	static void likeJob(GoudaChanceUI ui, String jid) {
		CollectionRequest body = new CollectionRequest();
		body.id = jid;
		// The reply goes to CollectCallback, which gets this screen.
		NetworkManager.getInstance(ui).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.FAVORITE_PATH,
				JsonUtil.toJson(body), new CollectCallback(ui));
	}

	void showApplyError() {
		Toast.makeText(mContext, getString(R.string.pub_apply_failed), Toast.LENGTH_SHORT).show();
	}

	void showApplySuccess() {
		Toast.makeText(mContext, getString(R.string.gouda_applied), Toast.LENGTH_SHORT).show();
	}

	/** The right-swipe guide after the first collect; cardHelper has marked it shown. */
	void updateGuide() {
		// The guide layout's tvGo view dismisses the dialog.
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dlg_gouda_chance_right_slide);
		guideView = dialog.findViewById(R.id.tvGo);
		guideView.setOnClickListener(new DismissLayoutDialogListener(this, dialog));
		dialog.show();
	}

	/** Collected, and the HR is interested too (code 100). */
	void showLimitDialog() {
		SingleButtonDialog dialog = new SingleButtonDialog(this);
		dialog.setMsgText(R.string.gouda_match_tip);
		dialog.setOkButton(R.string.gouda_ok, new DismissSingleButtonDialogListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1111 needs only returned data, not RESULT_OK.
		if (requestCode == 1111 && data != null) {
			jobOperation = data.getStringExtra("operation");
			// An APPLY or COLLECT done on the other screen swipes the current card right; a
			// missing or different operation leaves the card in place. The constant is written
			// first, so a null extra is simply false.
			if ("APPLY".equals(jobOperation) || "COLLECT".equals(jobOperation)) {
				swipeRight();
			}
		} else if (requestCode == 2222 && resultCode == RESULT_OK) {
			// New conditions were saved: the cards come again by them.
			resetCards();
		}
	}
}
