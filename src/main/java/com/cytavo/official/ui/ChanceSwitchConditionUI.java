/*
 * Shows swipeable job cards for one subscribed filter, plus a menu for jumping to the user's other
 * subscribed filters. onCreate reads the filter from the intent, then asks for the filter list and
 * the newest page of cards. updateFilterViews and updateCountView draw from filterList and
 * totalCount, which must be filled first. Both the ignore and the collect requests name
 * previousJid, while refresh keeps currentJid on the top card.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.GoudaJobAdapter;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.IgnoreRequestBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LayoutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The job cards of a subscribed filter ("filterId", "filterType", "filterInfo"), from the
 * subscriptions: right collects, left ignores; the menu switches to another subscribed filter.
 */
public class ChanceSwitchConditionUI extends BaseSwitchActivity<GoudaJobResponseBean> {

	MessageHandler handler;
	CardPrefs switchState;
	/**
	 * Same list object as the base class's items when this field is set, so changes made through
	 * either name are seen by both.
	 */
	ArrayList<GoudaJobResponseBean> jobList = items;
	String previousJid, currentJid, lastJid, currentHrAvatar, actionType, filterTag;
	int currentInfoType, currentHrUid = -1, totalCount, filterId, filterType;
	boolean cardRemoved, filterFound;
	FilterInfoBean filterInfo;
	ArrayList<MessageIndexBean> filterList;
	TextView countText;
	View filterMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_switch);
		((ViewGroup) findViewById(R.id.chance_switch_content)).addView(layoutMain);
		countText = (TextView) findViewById(R.id.chance_switch_title);
		filterMenu = findViewById(R.id.chance_switch_reload);
		handler = new MessageHandler(this);
		switchState = new CardPrefs(this);
		// Missing extras give 0 for both ids; the title comes from the extra SUBSCRIBED_TITLE
		// instead.
		filterId = getIntent().getIntExtra("filterId", 0);
		filterType = getIntent().getIntExtra("filterType", 0);
		filterTag = getIntent().getStringExtra("SUBSCRIBED_TITLE");
		filterInfo = (FilterInfoBean) getIntent().getSerializableExtra("filterInfo");
		setAdapter(new GoudaJobAdapter(this, new ArrayList<BaseResponseBean>()));
		setSwitchListener(new CardSwipeCallback(this));
		setItemClickListener(new ChanceSwitchConditionItemClickListener(this));
		findViewById(R.id.chance_switch_back).setOnClickListener(new CloseClickListener(this));
		filterMenu.setOnClickListener(new ReloadClickListener3(this));
		// The filter list loads without a loading dialog, and the card request follows at once;
		// timeStamp 0 asks for the newest cards.
		loadFilters(false);
		loadJobs(0L);
	}

	List<GoudaJobResponseBean> getJobList() {
		return items;
	}

	@Override
	public void refresh() {
		super.refresh();
		// After the base refresh, currentJid tracks the top card, or becomes null once the deck is
		// empty.
		currentJid = items.isEmpty() ? null : items.get(0).getJid();
	}

	int getRemainingCount() {
		return items.size();
	}

	/**
	 * timeStamp is a paging cursor. With 0, CardListCallback is told this is the first page; any
	 * other value is sent on as the cursor for a later page. The path is shared with
	 * ChanceSwitchFilterUI.
	 */
	void loadJobs(long timeStamp) {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("filter", filterInfo);
		body.put("timeStamp", timeStamp);
		body.put("_t", CytavoApp.token);
		NetworkManager.getInstance(this).sendRequest(
				ApiConfig.FILTER_BASE_URL + ChanceSwitchFilterUI.FILTER_JOBS_PATH, JsonUtil.toJson(body),
				new CardListCallback(this, timeStamp == 0));
	}

	void reload() {
		loadJobs(0L);
	}

	void resetCards() {
		// Clearing and then refreshing empties the shown deck and sets currentJid to null before
		// the fresh first page is requested.
		items.clear();
		refresh();
		loadJobs(0L);
	}

	/** The user's subscribed filters with their counts (FilterListCallback). */
	void loadFilters(boolean showLoading) {
		if (showLoading) {
			showLoadingDialog();
		}
		NetworkManager.getInstance(this).sendRequest(ApiConfig.FILTER_BASE_URL + ApiConfig.FILTER_COUNT_PATH,
				JsonUtil.toJson(new BaseBean()), new FilterListCallback(this, showLoading));
	}

	void updateCountView() {
		// A negative totalCount is shown as 0, so -1 gives "title (0)".
		countText.setText(filterTag + " (" + Math.max(totalCount, 0) + ")");
	}

	/** The menu of subscribed filters, one row each (FilterItemClickListener). */
	void updateFilterViews() {
		// Needs filterList already loaded. The rows are dropped and rebuilt, so repeated calls
		// leave one row per filter.
		ViewGroup menu = (ViewGroup) findViewById(R.id.chance_switch_menu);
		menu.removeAllViews();
		for (MessageIndexBean bean : filterList) {
			TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_chance_switch_menu, menu, false);
			String tag = ChanceSwitchFilterUI.getFilterTitle(bean.getFilterInfo());
			row.setText(tag);
			row.setOnClickListener(new FilterItemClickListener(this, bean, tag));
			menu.addView(row);
		}
	}

	void toggleFilterMenu() {
		View menu = findViewById(R.id.chance_switch_menu);
		// Anything other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE.
		menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	void onCardIgnored() {
		IgnoreRequestBean body = new IgnoreRequestBean();
		// The id sent is previousJid, so that field must already hold the card that left when this
		// runs.
		body.id = previousJid;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.IGNORE_JOB_PATH,
				JsonUtil.toJson(body), new ConditionSaveCallback());
	}

	/** A right swipe collects the card that left. */
	void sendLike(String jid) {
		CollectionRequest body = new CollectionRequest();
		body.id = previousJid;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.FAVORITE_PATH,
				JsonUtil.toJson(body), new CollectResponseCallback(this));
	}

	void showSwipeDialog() {
		// The dialog's tvGo button gets a listener that is handed the dialog itself.
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dlg_gouda_chance_right_slide);
		dialog.findViewById(R.id.tvGo).setOnClickListener(new DismissPopupClickListener(this, dialog));
		dialog.show();
	}

	void goLogin() {
		startActivity(new Intent(this, CytavoLogin.class));
	}

	void onMemberInfoSuccess() {
	}

	void onMemberInfoFailed() {
	}
}
