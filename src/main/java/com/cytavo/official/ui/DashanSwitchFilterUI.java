/*
 * Card-swiping screen over the base class's item list, fed with pages of members from the filter
 * endpoint. readFilter turns an intent's "filterType" and first "resultData" map into the request
 * and loads page 1. It runs at start, and again after the cards are cleared when request 100
 * returns RESULT_OK. loadMembers posts the parameters with type, filter flag, page, page size and
 * token, and FeedRequestCallback handles the reply. likeMember and ignoreMember send lastMember's
 * uid with the same type and filter flag.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.AccostMembersAdapter;
import com.cytavo.official.bean.AccostIgnoreRequestBean;
import com.cytavo.official.bean.AccostInterestRequestBean;
import com.cytavo.official.bean.AccostMembersResponseBean.Member;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.GuideDialog;
import com.cytavo.official.widget.LayoutDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The members a meet-people filter finds ("resultData": the filter's parameters, "filterType"):
 * right shows interest, left passes, as on the Meet tab; the filter button changes the filter.
 */
public class DashanSwitchFilterUI extends BaseSwitchActivity<Member> {

	static final String FILTER_MEMBERS_PATH = "/accost/members/filter";

	/**
	 * Starts as the same list object as the base class's items. refreshAdapter assigns it back to
	 * items, so both names keep pointing at one list.
	 */
	ArrayList<Member> memberList = items;
	Member currentMember, lastMember;
	boolean hasSwiped, showTalent;
	int typeCode, page = 1;
	String typeName;
	Map<String, String> params;
	CardPrefs preferences;
	ProfileInfoReceiver profileReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_switch);
		((ViewGroup) findViewById(R.id.chance_switch_content)).addView(layoutMain);
		((TextView) findViewById(R.id.chance_switch_title)).setText(R.string.dashan_filter_members);
		preferences = new CardPrefs(this);
		setAdapter(new AccostMembersAdapter(this, new ArrayList<BaseResponseBean>()));
		setSwitchListener(new CardSwipeListener(this));
		setItemClickListener(new MemberClickListener(this));
		findViewById(R.id.chance_switch_back).setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.chance_switch_reload).setOnClickListener(new FilterButtonClickListener(this));
		profileReceiver = new ProfileInfoReceiver(this);
		registerReceiver(profileReceiver, new IntentFilter("change_profileinfo_Send"));
		readFilter(getIntent());
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(profileReceiver);
		super.onDestroy();
	}

	/** The filter (from the filter screen, or changed there later) and its first page. */
	@SuppressWarnings("unchecked")
	private void readFilter(Intent intent) {
		typeCode = intent.getIntExtra("filterType", 0);
		// showTalent is true only for filterType 1.
		showTalent = typeCode == 1;
		ArrayList<Map<String, String>> resultData = (ArrayList<Map<String, String>>) intent
				.getSerializableExtra("resultData");
		// Only the first map of resultData is used. A missing or empty list gives no extra
		// parameters.
		params = resultData == null || resultData.isEmpty() ? new HashMap<String, String>() : resultData.get(0);
		// Every new filter starts again from page 1.
		page = 1;
		loadMembers(true, typeCode, 1, page, params);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
			// The old cards are cleared before the new filter's first page arrives.
			clearMembers();
			readFilter(data);
		}
	}

	/** A page of the members the filter finds (FeedRequestCallback). */
	void loadMembers(boolean refresh, int type, int isFilter, int page, Map params) {
		if (refresh) {
			showLoadingDialog();
		}
		// Copies params, so the keys added below do not go into the map handed to the callback.
		// Keys of the same name in params are overwritten; for example, a "page" entry from the
		// filter gives way to the page argument.
		Map<String, Object> body = new HashMap<String, Object>(params);
		body.put("type", type);
		body.put("isfilter", isFilter);
		body.put("page", page);
		body.put("pageSize", 30);
		body.put("_t", CytavoApp.token);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.apiBaseUrl + FILTER_MEMBERS_PATH,
				JsonUtil.toJson(body), new FeedRequestCallback(this, refresh, params));
	}

	List<Member> getMemberList() {
		return memberList;
	}

	int getRemainingCount() {
		return memberList.size();
	}

	void clearMembers() {
		memberList.clear();
		refresh();
	}

	void refreshAdapter() {
		items = memberList;
		// The first remaining card becomes the current one. An empty list leaves currentMember
		// null.
		currentMember = memberList.isEmpty() ? null : memberList.get(0);
		refresh();
		showCards();
	}

	void likeMember() {
		AccostInterestRequestBean bean = new AccostInterestRequestBean();
		// Reports lastMember rather than currentMember, so lastMember must be set before this is
		// called.
		bean.uid = lastMember.uid;
		bean.type = typeCode;
		bean.isfilter = 1;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.API_ACCOST_INTEREST, JsonUtil.toJson(bean),
				new InterestRequestCallback(this));
	}

	void ignoreMember() {
		AccostIgnoreRequestBean bean = new AccostIgnoreRequestBean();
		// Same fields as likeMember: lastMember's uid, the filter's type and isfilter 1.
		bean.uid = lastMember.uid;
		bean.type = typeCode;
		bean.isfilter = 1;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.API_ACCOST_IGNORE, JsonUtil.toJson(bean),
				new ConditionSaveCallback());
	}

	void showSwipeGuide() {
		GuideDialog dialog = new GuideDialog(this);
		dialog.setOkListener(new ConfirmDismissListener(this, dialog));
		dialog.show();
	}

	void showMatchGuide() {
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dlg_dashan_switch_right_slide);
		dialog.findViewById(R.id.tvGo).setOnClickListener(new PopupDismissListener(this, dialog));
		dialog.show();
	}

	/** Both are interested: chat with the member, go on, or open the accost successes. */
	void showMeetTogetherDialog() {
		LayoutDialog dialog = new LayoutDialog(this, R.layout.dashan_success);
		dialog.findViewById(R.id.ll_chat_now).setOnClickListener(new SendMessageClickListener(this, dialog));
		dialog.findViewById(R.id.ll_accost_continue).setOnClickListener(new GoOnClickListener(this, dialog));
		dialog.findViewById(R.id.ll_accost_list).setOnClickListener(new MeetTogetherListClick(this, dialog));
		dialog.show();
	}
}
