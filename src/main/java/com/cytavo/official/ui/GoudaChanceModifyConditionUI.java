package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Card filter conditions: full-time (city, industry, job type, salary, experience), internship
 * (city, industry, job type, salary) or part-time (city, kind, settlement). Saving keeps the
 * filter in the history, may save it as a subscription on the server, and opens its cards.
 */
public class GoudaChanceModifyConditionUI extends BaseActivity {

	static final String FILTER_SAVE_PATH = "/chance/filter/save";

	TabHost tabHost;
	FilterInfoBean jobCondition = new FilterInfoBean();
	FilterInfoBean practiceCondition = new FilterInfoBean();
	FilterInfoBean partTimeCondition = new FilterInfoBean();
	/** The internship's city is picked by WorkCityClickListener. */
	FilterInfoBean cityView = practiceCondition;
	TextView jobCityText, jobIndustryText, jobTypeText, jobSalaryText, jobExperienceText;
	TextView cityText, practiceIndustryText, practiceJobTypeText, practiceSalaryText;
	TextView partTimeCityText, partTimeProfessionText, partTimeSettlingText;
	TextView saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_modify_condition);
		tabHost = (TabHost) findViewById(R.id.condition_tabs);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("quanzhi").setIndicator(getString(R.string.gouda_full_time))
				.setContent(R.id.condition_full_time));
		tabHost.addTab(tabHost.newTabSpec("shixi").setIndicator(getString(R.string.gouda_internship))
				.setContent(R.id.condition_internship));
		tabHost.addTab(tabHost.newTabSpec("jianzhi").setIndicator(getString(R.string.gouda_part_time))
				.setContent(R.id.condition_part_time));
		tabHost.setOnTabChangedListener(new ModifyConditionTabChangeListener(this));

		jobCityText = (TextView) findViewById(R.id.condition_job_city);
		jobIndustryText = (TextView) findViewById(R.id.condition_job_industry);
		jobTypeText = (TextView) findViewById(R.id.condition_job_type);
		jobSalaryText = (TextView) findViewById(R.id.condition_job_salary);
		jobExperienceText = (TextView) findViewById(R.id.condition_job_experience);
		cityText = (TextView) findViewById(R.id.condition_practice_city);
		practiceIndustryText = (TextView) findViewById(R.id.condition_practice_industry);
		practiceJobTypeText = (TextView) findViewById(R.id.condition_practice_job_type);
		practiceSalaryText = (TextView) findViewById(R.id.condition_practice_salary);
		partTimeCityText = (TextView) findViewById(R.id.condition_part_time_city);
		partTimeProfessionText = (TextView) findViewById(R.id.condition_part_time_profession);
		partTimeSettlingText = (TextView) findViewById(R.id.condition_part_time_settling);
		saveButton = (TextView) findViewById(R.id.condition_save);

		jobCityText.setOnClickListener(new ModifyConditionCityClickListener(this));
		jobIndustryText.setOnClickListener(new ModifyConditionIndustryClickListener(this));
		jobTypeText.setOnClickListener(new ModifyConditionJobTypeClickListener(this));
		jobSalaryText.setOnClickListener(new ModifyConditionSalaryRangeClickListener(this));
		jobExperienceText.setOnClickListener(new ModifyConditionWorkYearClickListener(this));
		cityText.setOnClickListener(new WorkCityClickListener(this));
		practiceIndustryText.setOnClickListener(new ModifyConditionIndustrySecondaryClickListener(this));
		practiceJobTypeText.setOnClickListener(new ModifyConditionJobTypeSecondaryClickListener(this));
		practiceSalaryText.setOnClickListener(new ModifyConditionSalaryClickListener(this));
		partTimeCityText.setOnClickListener(new ModifyConditionCityAltClickListener(this));
		partTimeProfessionText.setOnClickListener(new ModifyConditionPartTimeClickListener(this));
		partTimeSettlingText.setOnClickListener(new ModifyConditionSettlementClickListener(this));
		saveButton.setOnClickListener(new ModifyConditionSaveClickListener(this));
		findViewById(R.id.condition_cancel).setOnClickListener(new ModifyConditionCancelClickListener(this));
		onConditionChanged();
	}

	/** The condition of the current tab, with its filter type. */
	FilterInfoBean currentCondition() {
		String tag = tabHost.getCurrentTabTag();
		FilterInfoBean condition = "shixi".equals(tag) ? practiceCondition
				: "jianzhi".equals(tag) ? partTimeCondition : jobCondition;
		condition.setFilterType("shixi".equals(tag) ? 1 : "jianzhi".equals(tag) ? 5 : 0);
		return condition;
	}

	/** Saving needs a city on the current tab. */
	void onConditionChanged() {
		saveButton.setEnabled(currentCondition().getCityName() != null);
	}

	/** A filter not yet among the saved ones is offered as a subscription. */
	boolean shouldPromptSubscribe() {
		ChanceFilterInfoHistoryBean history = AppPrefs.getInstance(this).getChanceFilterHistory();
		String title = ChanceSwitchFilterUI.getFilterTitle(currentCondition());
		if (history != null && history.filterInfos != null) {
			for (FilterInfoBean saved : history.filterInfos) {
				if (title.equals(ChanceSwitchFilterUI.getFilterTitle(saved))) {
					return false;
				}
			}
		}
		return true;
	}

	/** The body that saves a filter as a subscription (FILTER_SAVE_PATH). */
	static String saveBody(FilterInfoBean condition) {
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("filter", condition);
		body.put("_t", CytavoApp.token);
		return JsonUtil.toJson(body);
	}

	/** Keeps the filter in the history (first), subscribes to it if asked, and opens its cards. */
	void submitCondition(boolean subscribe) {
		FilterInfoBean condition = currentCondition();
		ChanceFilterInfoHistoryBean history = AppPrefs.getInstance(this).getChanceFilterHistory();
		if (history == null || history.filterInfos == null) {
			history = new ChanceFilterInfoHistoryBean();
			history.filterInfos = new ArrayList<FilterInfoBean>();
		}
		if (shouldPromptSubscribe()) {
			history.filterInfos.add(0, condition);
			AppPrefs.getInstance(this).saveChanceFilterHistory(history);
		}
		if (subscribe) {
			NetworkManager.getInstance(this).sendRequest(ApiConfig.FILTER_BASE_URL + FILTER_SAVE_PATH,
					saveBody(condition), new ConditionSaveCallback());
		}
		Intent intent = new Intent(this, ChanceSwitchFilterUI.class);
		intent.putExtra("isFilter", 1);
		intent.putExtra("isSave", subscribe ? 1 : 0);
		intent.putExtra("FilterInfoBean", condition);
		intent.putExtra("SUBSCRIBED_TITLE", ChanceSwitchFilterUI.getFilterTitle(condition));
		startActivity(intent);
		finish();
	}
}
