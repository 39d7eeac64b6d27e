/*
 * Collects subscription conditions through dictionary pickers and saves them. A picker's choice
 * comes back through onItemSelected or onItemsSelected. These read selectType and dictRequestType
 * to decide where the choice goes, then reset both to 0 and redraw. Job type and city id are kept
 * apart from the condition map. submitCondition merges the common parameters, the condition map,
 * the filter type, the city id and, when editing, the filter id into one request.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.widget.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Subscription conditions: job type, city, industry, position category, salary and more; saves a
 * new subscription or the one in "modify_info".
 */
public class SubscribeConditionActivity extends BaseActivity implements DictDialog2.SingleSelectListener,
		DictDialog2.MultiSelectListener {

	Context context;
	Handler handler;
	FilterInfoBean modifyInfo;
	/** The row being picked: 1 job type, 2 city, 3 industry, 4 salary, 5 work years, 6 category, 8 salary. */
	int selectType;
	/** The part-time row being picked: 9 category, 10 settlement, 11 company nature. */
	int dictRequestType;
	/** Job type dictionary id: 1 full-time, 2 part-time, 3 internship. */
	int jobType = 1;
	/** The edited subscription's type: talks (2) and projects (3) keep theirs. */
	private int filterType;
	/**
	 * Condition names, keyed by request field; a null name from modifyInfo is stored by Gson as
	 * JSON null, which text() reads as "".
	 */
	private final JsonObject condition = new JsonObject();
	/**
	 * Set only when a city is picked on this screen; otherwise 0 is sent.
	 */
	private int cityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_condition);
		context = this;
		handler = new SubscribeConditionHandler(this);
		modifyInfo = (FilterInfoBean) getIntent().getSerializableExtra("modify_info");
		if (modifyInfo != null) {
			// Maps the stored filter type to the job type row: 5 gives 2, 1 gives 3, and anything
			// else (0, 2, 3) gives 1; submitCondition maps it back.
			jobType = modifyInfo.getFilterType() == 5 ? 2 : modifyInfo.getFilterType() == 1 ? 3 : 1;
			// Kept so that a talk (2) or project (3) subscription, shown as job type 1, keeps its
			// own type when saved.
			filterType = modifyInfo.getFilterType();
			condition.addProperty("cityName", modifyInfo.getCityName());
			condition.addProperty("professionName", modifyInfo.getProfessionName());
			condition.addProperty("salaryName", modifyInfo.getSalaryName());
			condition.addProperty("companyQualityName", modifyInfo.getCompanyQualityName());
		}
		findViewById(R.id.subscribe_job_type).setOnClickListener(new JobTypeClickListener(this));
		findViewById(R.id.subscribe_city).setOnClickListener(new CityClickListener(this));
		findViewById(R.id.subscribe_industry).setOnClickListener(new IndustryClickListener(this));
		findViewById(R.id.subscribe_position).setOnClickListener(new PositionFunctionClickListener(this));
		findViewById(R.id.subscribe_salary).setOnClickListener(new SalaryClickListener(this));
		findViewById(R.id.subscribe_practice_salary).setOnClickListener(new SalaryRequirementClickListener(this));
		findViewById(R.id.subscribe_work_year).setOnClickListener(new WorkYearClickListener2(this));
		findViewById(R.id.subscribe_parttime).setOnClickListener(new SubscribeSecondaryDictClickListener(this));
		findViewById(R.id.subscribe_settlement).setOnClickListener(new SubscribeSettlementClickListener(this));
		findViewById(R.id.subscribe_nature).setOnClickListener(new SubscribeNatureClickListener(this));
		findViewById(R.id.subscribe_save).setOnClickListener(new SubscribeParttimeClickListener(this));
		showCondition();
	}

	void showDictDialog(DictDialogView.DialogType type, DictManager.DictType dictType, String title,
			boolean single) {
		DictDialogView dialog = DictDialogFactory.createDialog(type, context, dictType);
		dialog.setTitle(title);
		dialog.setSingleSelectListener(this);
		if (!single) {
			dialog.setMultiSelectListener(this);
		}
		// dismiss2 shows the panel
		dialog.dismiss2();
	}

	@Override
	public void onItemSelected(DictItem item) {
		// On the job type row the item id becomes jobType, which showCondition uses as a 1-based
		// index into subscribe_job_types; for example, id 2 shows the array's second entry.
		if (selectType == 1 && dictRequestType == 0) {
			jobType = item.id;
		} else {
			condition.addProperty(key(), item.name);
		}
		// Only the city row also records the item id, which is sent as cityId.
		if (selectType == 2 && dictRequestType == 0) {
			cityId = item.id;
		}
		// Both fields are reset so that the next pick is routed by the next row tapped.
		selectType = 0;
		dictRequestType = 0;
		showCondition();
	}

	@Override
	public void onItemsSelected(DictItem... items) {
		StringBuilder names = new StringBuilder();
		for (DictItem item : items) {
			// Names are joined by commas without spaces, so "A" and "B" become "A,B"; no items
			// gives "".
			names.append(names.length() == 0 ? "" : ",").append(item.name);
		}
		condition.addProperty(key(), names.toString());
		selectType = 0;
		dictRequestType = 0;
		showCondition();
	}

	/** The condition the open picker fills. */
	private String key() {
		// dictRequestType wins over selectType: 11 gives companyQualityName and 9 or 10 give
		// professionName. Otherwise selectType 2 gives cityName, 3 and 6 give professionName, 5
		// gives experienceName, and 4, 8 or anything else gives salaryName.
		return dictRequestType == 11 ? "companyQualityName" : dictRequestType > 0 ? "professionName"
				: selectType == 2 ? "cityName" : selectType == 3 || selectType == 6 ? "professionName"
				: selectType == 5 ? "experienceName" : "salaryName";
	}

	private void showCondition() {
		((TextView) findViewById(R.id.subscribe_job_type_text)).setText(getResources().getStringArray(
				R.array.subscribe_job_types)[jobType - 1]);
		((TextView) findViewById(R.id.subscribe_city_text)).setText(text("cityName"));
		((TextView) findViewById(R.id.subscribe_industry_text)).setText(text("professionName"));
		((TextView) findViewById(R.id.subscribe_salary_text)).setText(text("salaryName"));
	}

	private String text(String key) {
		// A missing key and a JSON null both read as "".
		return condition.has(key) && !condition.get(key).isJsonNull() ? condition.get(key).getAsString() : "";
	}

	/** A city is needed. */
	boolean validateInput() {
		if (text("cityName").isEmpty()) {
			ToastUtil.makeToast(context, getString(R.string.subscribe_city_needed)).show();
			return false;
		}
		return true;
	}

	void submitCondition() {
		// Starts from the common parameters as JSON; add() then overwrites any key the condition
		// map shares with them.
		JsonObject params = new Gson().toJsonTree(new CommonParams()).getAsJsonObject();
		for (String key : condition.keySet()) {
			params.add(key, condition.get(key));
		}
		// For example, jobType 2 sends 5 and jobType 3 sends 1; with jobType 1, an edited talk (2)
		// or project (3) keeps its type, and anything else gives 0.
		params.addProperty("filterType", jobType == 2 ? 5 : jobType == 3 ? 1
				: filterType == 2 || filterType == 3 ? filterType : 0);
		params.addProperty("cityId", cityId);
		// Only an edit sends filterId.
		if (modifyInfo != null) {
			params.addProperty("filterId", modifyInfo.getFilterId());
		}
		NetworkManager.getInstance(this).sendRequest(ApiConfig.saveFilterUrl, params.toString(),
				new SubscribeConditionCallback(this));
	}
}
