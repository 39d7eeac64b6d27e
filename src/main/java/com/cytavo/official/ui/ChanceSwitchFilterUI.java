/*
 * Shows the job cards that match one filter taken from the intent and reports each swipe to the
 * server: a left exit sends an ignore and a right exit a collect, both naming the card the swipe
 * reported. When a swipe empties the deck, the next page is requested with that card's update time
 * as the cursor. The activity is both the Handler.Callback of handler and the deck's
 * SwitchListener.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.GoudaJobAdapter;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.CollectionRequest;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.IgnoreRequestBean;
import com.cytavo.official.bean.GoudaJobResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The job cards of one filter ("FilterInfoBean", from the history or the conditions): right
 * collects, left ignores, a tap opens the job.
 */
public class ChanceSwitchFilterUI extends BaseSwitchActivity<GoudaJobResponseBean> implements Handler.Callback,
		BaseSwitchActivity.SwitchListener {

	/**
	 * Path of the filtered job list, appended to FILTER_BASE_URL here and in
	 * ChanceSwitchConditionUI.
	 */
	static final String FILTER_JOBS_PATH = "/chance/filter/jobs";

	/**
	 * Built with this as its callback, so every message reaches handleMessage below; no looper is
	 * given, so it uses the thread that builds the activity.
	 */
	Handler handler = new Handler(this);
	CardPrefs switchState;
	FilterInfoBean filterInfo;
	/** The card that left last. */
	GoudaJobResponseBean swipedJob;

	/** The filter's words for titles and the history: city, industry, kind, salary. */
	static String getFilterTitle(FilterInfoBean filter) {
		StringBuilder title = new StringBuilder();
		// Only the city, profession and salary names are joined, with null or empty ones skipped
		// and " · " between the rest. For example, city "A", no profession and salary "B" gives "A
		// · B", and all three empty gives "All jobs".
		for (String part : new String[] { filter.getCityName(), filter.getProfessionName(), filter.getSalaryName() }) {
			if (part != null && part.length() > 0) {
				title.append(title.length() > 0 ? " · " : "").append(part);
			}
		}
		return title.length() > 0 ? title.toString() : "All jobs";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_switch);
		((ViewGroup) findViewById(R.id.chance_switch_content)).addView(layoutMain);
		((TextView) findViewById(R.id.chance_switch_title)).setText(getIntent().getStringExtra("SUBSCRIBED_TITLE"));
		findViewById(R.id.chance_switch_back).setOnClickListener(new CampusBackClickListener(this));
		switchState = new CardPrefs(this);
		filterInfo = (FilterInfoBean) getIntent().getSerializableExtra("FilterInfoBean");
		setAdapter(new GoudaJobAdapter(this, new ArrayList<BaseResponseBean>()));
		// The filter bar of the base view is hidden, and the activity itself receives the swipe
		// events.
		setFilterVisible(false);
		setSwitchListener(this);
		setItemClickListener(new JobItemClickListener4(this));
		findViewById(R.id.chance_switch_reload).setOnClickListener(new ResetFilterClickListener(this));
		loadJobs(0L);
	}

	/** The filter's cards older than timeStamp (0: the newest). */
	void loadJobs(long timeStamp) {
		// Unlike ChanceSwitchConditionUI, every page request here shows the loading dialog.
		showLoadingDialog();
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("filter", filterInfo);
		body.put("timeStamp", timeStamp);
		body.put("_t", CytavoApp.token);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.FILTER_BASE_URL + FILTER_JOBS_PATH,
				JsonUtil.toJson(body), new CardListCallback(this, timeStamp == 0));
	}

	void resetCards() {
		items.clear();
		refresh();
		loadJobs(0L);
	}

	@Override
	public void removeFirstObjectInAdapter() {
	}

	@Override
	public void onLeftCardExit(Object dataObject) {
		swipedJob = (GoudaJobResponseBean) dataObject;
		IgnoreRequestBean ignore = new IgnoreRequestBean();
		// The id is taken from the card object the swipe reports.
		ignore.id = swipedJob.getJid();
		NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.IGNORE_JOB_PATH,
				JsonUtil.toJson(ignore), new ConditionSaveCallback());
		nextPageIfEmpty();
	}

	@Override
	public void onRightCardExit(Object dataObject) {
		swipedJob = (GoudaJobResponseBean) dataObject;
		CollectionRequest body = new CollectionRequest();
		body.id = swipedJob.getJid();
		NetworkManager.getInstance(this).sendRequest(ApiConfig.JOB_BASE_URL + ApiConfig.FAVORITE_PATH,
				JsonUtil.toJson(body), new FilterCallback(this));
		nextPageIfEmpty();
	}

	/**
	 * Needs swipedJob to be set, which both exit callbacks do just before calling this. It fetches
	 * only when items is empty, passing that card's getUpdateTimeInMain as the cursor so the next
	 * page follows the last card seen.
	 */
	private void nextPageIfEmpty() {
		if (items.isEmpty()) {
			loadJobs(swipedJob.getUpdateTimeInMain());
		}
	}

	@Override
	public void onAdapterAboutToEmpty(int itemsInAdapter) {
	}

	@Override
	public void onScroll(float scrollProgressPercent) {
	}

	/** Answers of FilterCallback (collecting a card). */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1005:
			Toast.makeText(mContext, getString(R.string.coll_succuss), Toast.LENGTH_SHORT).show();
			break;
		case -100:
			Toast.makeText(mContext, getString(R.string.coll_repeat), Toast.LENGTH_SHORT).show();
			break;
		case 1006:
			Toast.makeText(mContext, getString(R.string.coll_failed), Toast.LENGTH_SHORT).show();
			break;
		case 1004:
			Toast.makeText(mContext, getString(R.string.network_null), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Returning true marks every message as handled, including codes with no case.
		return true;
	}
}
