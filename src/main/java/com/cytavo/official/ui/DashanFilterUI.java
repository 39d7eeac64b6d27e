/*
 * Four-tab meet-people filter form. The starting tab comes from the "typeCode" extra, and each
 * field opens its own picker through its listener. The confirm button stays disabled until the
 * current tab's required field has a value. checkFilter makes that decision: typed company and
 * school text is watched directly, while the other tabs test a tag on their picked view.
 * saveHistory puts a confirmed filter at the front of the AppPrefs history and drops any earlier
 * entry with the same hash.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.DashanFilterInfoBean;
import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Meet-people filter: people in an industry (job type, experience), colleagues (company, job
 * type), classmates (school, major) or talents (industry, position, experience, school), each with
 * a keyword. Confirming keeps the filter in the history and opens its members (or returns them).
 */
public class DashanFilterUI extends BaseActivity {

	TabHost tabHost;
	HashMap<String, String> filterParams = new HashMap<String, String>();
	ArrayList<WorkAndEdu> workList = new ArrayList<WorkAndEdu>();
	ArrayList<WorkAndEdu> eduList = new ArrayList<WorkAndEdu>();
	TextView industryJobType, industryExperience, colleagueJobType, classmateMajor;
	TextView industryText, talentProfession, positionView, talentExperience, confirmButton;
	EditText industryKeywords, colleagueCorp, colleagueKeywords, classmateSchool, classmateKeywords;
	EditText talentSchool, talentKeywords;
	/** Opened by the filtered members' filter button: the filter goes back to it. */
	boolean forResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashan_filter);
		// getCallingActivity is non-null only when this screen was started with
		// startActivityForResult.
		forResult = getCallingActivity() != null;
		tabHost = (TabHost) findViewById(R.id.dashan_filter_tabs);
		tabHost.setup();
		addTab("industry", R.string.dashan_filter_industry, R.id.dashan_filter_industry_tab);
		addTab("colleague", R.string.dashan_filter_colleague, R.id.dashan_filter_colleague_tab);
		addTab("classmate", R.string.dashan_filter_classmate, R.id.dashan_filter_classmate_tab);
		addTab("talent", R.string.dashan_filter_talent, R.id.dashan_filter_talent_tab);
		// The default 3 and any unlisted code choose industry. For example, 1 gives talent, 2
		// colleague, 4 or 5 classmate, and 0 or 3 industry.
		int typeCode = getIntent().getIntExtra("typeCode", 3);
		tabHost.setCurrentTabByTag(typeCode == 1 ? "talent" : typeCode == 2 ? "colleague"
				: typeCode >= 4 ? "classmate" : "industry");
		// Set after the starting tab is chosen, so that choice does not reach the listener.
		tabHost.setOnTabChangedListener(new DashanFilterTabChangeListener(this));

		industryJobType = (TextView) findViewById(R.id.dashan_filter_industry_job_type);
		industryExperience = (TextView) findViewById(R.id.dashan_filter_industry_experience);
		industryKeywords = (EditText) findViewById(R.id.dashan_filter_industry_keywords);
		colleagueCorp = (EditText) findViewById(R.id.dashan_filter_colleague_corp);
		colleagueJobType = (TextView) findViewById(R.id.dashan_filter_colleague_job_type);
		colleagueKeywords = (EditText) findViewById(R.id.dashan_filter_colleague_keywords);
		classmateSchool = (EditText) findViewById(R.id.dashan_filter_classmate_school);
		classmateMajor = (TextView) findViewById(R.id.dashan_filter_classmate_major);
		classmateKeywords = (EditText) findViewById(R.id.dashan_filter_classmate_keywords);
		// industryText and talentProfession refer to the same view.
		industryText = talentProfession = (TextView) findViewById(R.id.dashan_filter_talent_profession);
		positionView = (TextView) findViewById(R.id.dashan_filter_talent_position);
		talentExperience = (TextView) findViewById(R.id.dashan_filter_talent_experience);
		talentSchool = (EditText) findViewById(R.id.dashan_filter_talent_school);
		talentKeywords = (EditText) findViewById(R.id.dashan_filter_talent_keywords);
		confirmButton = (TextView) findViewById(R.id.dashan_filter_confirm);

		industryJobType.setOnClickListener(new DashanFilterPositionDialogClick(this));
		industryExperience.setOnClickListener(new DashanFilterWorkYearDialogClick(this));
		findViewById(R.id.dashan_filter_colleague_pick).setOnClickListener(new DashanFilterCompanyClick(this));
		colleagueJobType.setOnClickListener(new DashanFilterJobTypeClick(this));
		findViewById(R.id.dashan_filter_classmate_pick).setOnClickListener(new DashanFilterSchoolClick(this));
		classmateMajor.setOnClickListener(new DashanFilterMajorClick(this));
		talentProfession.setOnClickListener(new IndustryDialogClickListener(this));
		positionView.setOnClickListener(new DashanFilterPositionClick(this));
		talentExperience.setOnClickListener(new DashanFilterWorkYearClick(this));
		talentSchool.setOnClickListener(new DashanFilterKeywordFocusClick(this));
		confirmButton.setOnClickListener(new DashanFilterConfirmClick(this));
		findViewById(R.id.dashan_filter_cancel).setOnClickListener(new DashanFilterCancelClick(this));
		// Only company and school are typed fields. The watcher rechecks the confirm button on
		// each edit; the picked fields are not watched here.
		DashanFilterTextWatcher watcher = new DashanFilterTextWatcher(this);
		colleagueCorp.addTextChangedListener(watcher);
		classmateSchool.addTextChangedListener(watcher);
		// Sets the button's starting state for the chosen tab before the user touches anything.
		checkFilter();
		// Asks for the user's profile with a bare base request; DashanFilterProfileCallback
		// handles the reply.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.profileUrl, JsonUtil.toJson(new BaseBean()),
				new DashanFilterProfileCallback(this));
	}

	private void addTab(String tag, int title, int content) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(title)).setContent(content));
	}

	/** The current tab's filter needs its first field (job type, company, school, industry). */
	boolean checkFilter() {
		String tag = tabHost.getCurrentTabTag();
		// Typed fields need text that is non-blank after trim, so "  " does not count. The talent
		// and industry tabs need a tag stored on the picked view, whatever text it shows.
		boolean ok = "colleague".equals(tag) ? colleagueCorp.getText().toString().trim().length() > 0
				: "classmate".equals(tag) ? classmateSchool.getText().toString().trim().length() > 0
				: "talent".equals(tag) ? talentProfession.getTag() != null : industryJobType.getTag() != null;
		confirmButton.setEnabled(ok);
		return ok;
	}

	void onFilterChanged() {
		checkFilter();
	}

	/** The filter goes first in the history; an equal one (same hash) moves up. */
	void saveHistory(DashanFilterInfoBean bean) {
		DashanFilterInfoHistoryBean history = AppPrefs.getInstance(this).getDashanFilterHistory();
		// With no saved history, or no list inside it, an empty list is started.
		if (history == null || history.filterInfos == null) {
			history = new DashanFilterInfoHistoryBean();
			history.filterInfos = new ArrayList<DashanFilterInfoBean>();
		}
		// Walks backwards so a removal does not shift entries still to be checked, and every entry
		// with the same hash is removed. bean.historyHash must not be null.
		for (int i = history.filterInfos.size() - 1; i >= 0; i--) {
			if (bean.historyHash.equals(history.filterInfos.get(i).historyHash)) {
				history.filterInfos.remove(i);
			}
		}
		// For example, history [A, B, C] saved with a new filter that has B's hash becomes [new B,
		// A, C].
		history.filterInfos.add(0, bean);
		AppPrefs.getInstance(this).saveDashanFilterHistory(history);
	}
}
