package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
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
public class GoudaChanceModifyConditionUI extends ChanceConditionBaseUI {

	static final String FILTER_SAVE_PATH = "/chance/filter/save";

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
		setUpTabs(R.layout.activity_chance_modify_condition, R.id.condition_tabs, R.id.condition_full_time,
				R.id.condition_internship, R.id.condition_part_time, new ModifyConditionTabChangeListener(this));
		jobCityText = picker(R.id.condition_job_city, new ModifyConditionCityClickListener(this));
		jobIndustryText = picker(R.id.condition_job_industry, new ModifyConditionIndustryClickListener(this));
		jobTypeText = picker(R.id.condition_job_type, new ModifyConditionJobTypeClickListener(this));
		jobSalaryText = picker(R.id.condition_job_salary, new ModifyConditionSalaryRangeClickListener(this));
		jobExperienceText = picker(R.id.condition_job_experience, new ModifyConditionWorkYearClickListener(this));
		cityText = picker(R.id.condition_practice_city, new WorkCityClickListener(this));
		practiceIndustryText = picker(R.id.condition_practice_industry, new ModifyConditionIndustrySecondaryClickListener(this));
		practiceJobTypeText = picker(R.id.condition_practice_job_type, new ModifyConditionJobTypeSecondaryClickListener(this));
		practiceSalaryText = picker(R.id.condition_practice_salary, new ModifyConditionSalaryClickListener(this));
		partTimeCityText = picker(R.id.condition_part_time_city, new ModifyConditionCityAltClickListener(this));
		partTimeProfessionText = picker(R.id.condition_part_time_profession, new ModifyConditionPartTimeClickListener(this));
		partTimeSettlingText = picker(R.id.condition_part_time_settling, new ModifyConditionSettlementClickListener(this));
		saveButton = picker(R.id.condition_save, new ModifyConditionSaveClickListener(this));
		picker(R.id.condition_cancel, new ModifyConditionCancelClickListener(this));
		onConditionChanged();
	}

	/** The condition of the current tab, with its filter type. */
	FilterInfoBean currentCondition() {
		FilterInfoBean condition = byTab(jobCondition, practiceCondition, partTimeCondition);
		condition.setFilterType(byTab(0, 1, 5));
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
