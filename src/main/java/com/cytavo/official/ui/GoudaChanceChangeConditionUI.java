package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TabHost;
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
public class GoudaChanceChangeConditionUI extends BaseActivity {

	TabHost tabHost;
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
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_change_condition);
		tabHost = (TabHost) findViewById(R.id.change_tabs);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("quanzhi").setIndicator(getString(R.string.gouda_full_time))
				.setContent(R.id.change_full_time));
		tabHost.addTab(tabHost.newTabSpec("shixi").setIndicator(getString(R.string.gouda_internship))
				.setContent(R.id.change_internship));
		tabHost.addTab(tabHost.newTabSpec("jianzhi").setIndicator(getString(R.string.gouda_part_time))
				.setContent(R.id.change_part_time));
		tabHost.setOnTabChangedListener(new ConditionTabChangeListener(this));

		fullTimeKeywordEdit = (EditText) findViewById(R.id.change_full_time_keyword);
		fullTimeCityText = (TextView) findViewById(R.id.change_full_time_city);
		fullTimeIndustryText = (TextView) findViewById(R.id.change_full_time_industry);
		fullTimeJobTypeText = (TextView) findViewById(R.id.change_full_time_job_type);
		fullTimeSalaryText = (TextView) findViewById(R.id.change_full_time_salary);
		fullTimeExperienceText = (TextView) findViewById(R.id.change_full_time_experience);
		internshipKeywordEdit = (EditText) findViewById(R.id.change_internship_keyword);
		internshipCityText = (TextView) findViewById(R.id.change_internship_city);
		internshipIndustryText = (TextView) findViewById(R.id.change_internship_industry);
		internshipJobTypeText = (TextView) findViewById(R.id.change_internship_job_type);
		internshipSalaryText = (TextView) findViewById(R.id.change_internship_salary);
		partTimeKeywordEdit = (EditText) findViewById(R.id.change_part_time_keyword);
		partTimeCityText = (TextView) findViewById(R.id.change_part_time_city);
		partTimeProfessionText = (TextView) findViewById(R.id.change_part_time_profession);
		salarySettlingText = (TextView) findViewById(R.id.change_part_time_settling);
		searchButton = (TextView) findViewById(R.id.change_search);

		fullTimeCityText.setOnClickListener(new CityFilterPickerClickListener(this));
		fullTimeIndustryText.setOnClickListener(new IndustryFilterPickerClickListener(this));
		fullTimeJobTypeText.setOnClickListener(new JobTypeFilterPickerClickListener(this));
		fullTimeSalaryText.setOnClickListener(new SalaryRangePickerClickListener(this));
		fullTimeExperienceText.setOnClickListener(new WorkExperiencePickerClickListener(this));
		internshipCityText.setOnClickListener(new WorkCityPickerClickListener(this));
		internshipIndustryText.setOnClickListener(new IndustryPickerClickListener(this));
		internshipJobTypeText.setOnClickListener(new JobTypePickerClickListener(this));
		internshipSalaryText.setOnClickListener(new SalaryPickerClickListener(this));
		partTimeCityText.setOnClickListener(new CityFilterAltPickerClickListener(this));
		partTimeProfessionText.setOnClickListener(new ChangeConditionPartTimeClickListener(this));
		salarySettlingText.setOnClickListener(new ChangeConditionSettlementClickListener(this));
		searchButton.setOnClickListener(new ChanceConditionSearchClickListener(this));
		findViewById(R.id.change_cancel).setOnClickListener(new CampusBackClickListener(this));
		validateConditions();
	}

	/** A condition needs its city; the search button follows. */
	boolean validateConditions() {
		String tag = tabHost.getCurrentTabTag();
		TextView city = "shixi".equals(tag) ? internshipCityText
				: "jianzhi".equals(tag) ? partTimeCityText : fullTimeCityText;
		boolean valid = city.getText().length() > 0;
		searchButton.setEnabled(valid);
		return valid;
	}

	void onConditionChanged() {
		validateConditions();
	}

	/** Saves the condition as the user's card condition (ConditionRequestCallback closes on success). */
	void submitCondition(FilterInfoBean condition) {
		NetworkManager.getInstance(this).sendRequest(
				ApiConfig.FILTER_BASE_URL + GoudaChanceModifyConditionUI.FILTER_SAVE_PATH,
				GoudaChanceModifyConditionUI.saveBody(condition),
				new ConditionRequestCallback(this));
	}
}
