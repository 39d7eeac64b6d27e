/*
 * Lets the user set new card conditions in one of three tabs (full-time, internship, part-time)
 * and sends the chosen condition to the server's filter save path. ChanceConditionBaseUI supplies
 * the tab setup, the picker wiring and byTab, which picks among the three per-tab values. Each tab
 * has its own FilterInfoBean, its own keyword field and its own picker views and listener classes.
 * The search button is enabled only while the current tab's city view shows text;
 * validateConditions keeps that in step and runs once at the end of onCreate.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;

/**
 * The card conditions offered after many ignored cards: full-time, part-time or internship, with
 * city, industry, job type, salary, experience or settlement, and a keyword. The server keeps them
 * as the user's condition; the cards then follow it.
 */
public class GoudaChanceChangeConditionUI extends ChanceConditionBaseUI {

	FilterInfoBean fullTimeCondition = new FilterInfoBean();
	FilterInfoBean partTimeCondition = new FilterInfoBean();
	FilterInfoBean internshipCondition = new FilterInfoBean();
	EditText fullTimeKeywordEdit, partTimeKeywordEdit, internshipKeywordEdit;
	TextView fullTimeCityText, fullTimeIndustryText, fullTimeJobTypeText, fullTimeSalaryText, fullTimeExperienceText;
	TextView internshipCityText, internshipIndustryText, internshipJobTypeText, internshipSalaryText;
	TextView partTimeCityText, partTimeProfessionText, salarySettlingText;
	TextView searchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout, the tab group and the three tab ids are handed to the base, and
		// ConditionTabChangeListener receives the tab changes.
		super.onCreate(savedInstanceState);
		setUpTabs(R.layout.activity_chance_change_condition, R.id.change_tabs, R.id.change_full_time,
				R.id.change_internship, R.id.change_part_time, new ConditionTabChangeListener(this));
		fullTimeKeywordEdit = (EditText) findViewById(R.id.change_full_time_keyword);
		fullTimeCityText = picker(R.id.change_full_time_city, new CityFilterPickerClickListener(this));
		fullTimeIndustryText = picker(R.id.change_full_time_industry, new IndustryFilterPickerClickListener(this));
		fullTimeJobTypeText = picker(R.id.change_full_time_job_type, new JobTypeFilterPickerClickListener(this));
		fullTimeSalaryText = picker(R.id.change_full_time_salary, new SalaryRangePickerClickListener(this));
		fullTimeExperienceText = picker(R.id.change_full_time_experience, new WorkExperiencePickerClickListener(this));
		internshipKeywordEdit = (EditText) findViewById(R.id.change_internship_keyword);
		internshipCityText = picker(R.id.change_internship_city, new WorkCityPickerClickListener(this));
		internshipIndustryText = picker(R.id.change_internship_industry, new IndustryPickerClickListener(this));
		internshipJobTypeText = picker(R.id.change_internship_job_type, new JobTypePickerClickListener(this));
		internshipSalaryText = picker(R.id.change_internship_salary, new SalaryPickerClickListener(this));
		partTimeKeywordEdit = (EditText) findViewById(R.id.change_part_time_keyword);
		partTimeCityText = picker(R.id.change_part_time_city, new CityFilterAltPickerClickListener(this));
		partTimeProfessionText = picker(R.id.change_part_time_profession, new ChangeConditionPartTimeClickListener(this));
		salarySettlingText = picker(R.id.change_part_time_settling, new ChangeConditionSettlementClickListener(this));
		// The search button goes through picker too, which wires its click listener and returns
		// the view.
		searchButton = picker(R.id.change_search, new ChanceConditionSearchClickListener(this));
		// The cancel view is not kept; only its listener matters.
		picker(R.id.change_cancel, new CampusBackClickListener(this));
		// Runs once here so the search button starts disabled when the first tab has no city yet.
		validateConditions();
	}

	/** A condition needs its city; the search button follows. */
	boolean validateConditions() {
		// Checks the city view's text, not the bean. A text of length 0 disables search and a city
		// of any length enables it; fields such as industry or salary do not count.
		boolean valid = byTab(fullTimeCityText, internshipCityText, partTimeCityText).getText().length() > 0;
		searchButton.setEnabled(valid);
		return valid;
	}

	void onConditionChanged() {
		// Only re-runs validateConditions; its result is dropped.
		validateConditions();
	}

	/** Saves the condition as the user's card condition (ConditionRequestCallback closes on success). */
	void submitCondition(FilterInfoBean condition) {
		// The body comes from GoudaChanceModifyConditionUI.saveBody: the condition under "filter"
		// and the session token under "_t". It is sent to FILTER_BASE_URL plus
		// "/chance/filter/save".
		NetworkManager.getInstance(this).sendRequest(
				ApiConfig.FILTER_BASE_URL + GoudaChanceModifyConditionUI.FILTER_SAVE_PATH,
				GoudaChanceModifyConditionUI.saveBody(condition),
				new ConditionRequestCallback(this));
	}
}
