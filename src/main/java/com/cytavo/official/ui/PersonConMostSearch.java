/*
 * Lets the user build a people-search filter from rows of chips. Industry (top-level only), degree
 * and work-year rows come from local dictionaries, scales come from a string array, and the
 * company and school rows are filled later from a server reply delivered over EventBus. Each chip
 * gets a listener that writes the chosen id, index or name into this activity's fields.
 * selection() reads those fields back, and the confirm button posts the result and finishes. Every
 * row is filled before its listeners are attached, because listener i is bound to child view i of
 * the row.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.SearchPersonFilterResponseBean;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.eventbus.PersonConnectBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.LabelsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The people search's filter: one row of choices each for company, school, industry, education,
 * work years and scale. The confirm button posts the choice as a PersonConnectBean and closes.
 */
public class PersonConMostSearch extends BaseActivity {

	Intent resultIntent, intent;
	Bundle resultBundle, bundle;

	/**
	 * Empty until onEventMainThread adds the server's companies; schoolList is filled the same
	 * way.
	 */
	List<DictItem> companyList = new ArrayList<DictItem>();
	LabelsView companyView;
	int companyId;
	String companyName;
	List<DictItem> schoolList = new ArrayList<DictItem>();
	LabelsView schoolView;
	int schoolId;
	String schoolName;
	/**
	 * Holds only the top-level industries (parentId 0), in the same order as the chips in
	 * functionView.
	 */
	List<DictItem> industryList;
	LabelsView functionView;
	int industryId;
	String industryName;
	int industryIndex = -1;
	String industryValue;
	List<DictItem> educationList;
	LabelsView educationView;
	/**
	 * Stays -1 until a degree chip is picked, and selection() then sends no degree. Otherwise it
	 * is a position in educationList; workYearIndex works the same way for workYearList.
	 */
	int educationIndex = -1;
	String educationValue;
	List<DictItem> workYearList;
	LabelsView workYearView;
	int workYearIndex = -1;
	String workYearValue;
	List<String> scaleList;
	LabelsView scaleView;
	/**
	 * selection() sends scaleValue, which is the label text, not an index or id.
	 */
	int scaleIndex = -1;
	String scaleValue;

	/** Rows that the screen's other chip handlers select in (what each handler writes). */
	List<String> labelList = new ArrayList<String>(), tagList = new ArrayList<String>(), natureList = new ArrayList<String>();
	LabelsView tagLabelsView, natureView;
	int labelId, labelIndex, selectedTagId, natureIndex;
	String labelName, labelValue, selectedTagName, natureValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_con_most_search);
		// Registered before the filter request is posted, so its reply can reach
		// onEventMainThread.
		EventBus.getDefault().register(this);
		companyView = (LabelsView) findViewById(R.id.con_most_company);
		schoolView = (LabelsView) findViewById(R.id.con_most_school);
		functionView = (LabelsView) findViewById(R.id.con_most_industry);
		educationView = (LabelsView) findViewById(R.id.con_most_education);
		workYearView = (LabelsView) findViewById(R.id.con_most_work_year);
		scaleView = (LabelsView) findViewById(R.id.con_most_scale);

		industryList = new ArrayList<DictItem>();
		for (DictItem item : DictManager.loadDictItems(this, DictManager.DictType.INDUSTRY)) {
			if (item.parentId == 0) {
				industryList.add(item);
			}
		}
		educationList = DictManager.loadDictItems(this, DictManager.DictType.ASSETS_DEGREE);
		workYearList = DictManager.loadDictItems(this, DictManager.DictType.WORKYEAR);
		// The scale labels come straight from the resource array, with no dictionary ids behind
		// them.
		scaleList = Arrays.asList(getResources().getStringArray(R.array.search_scales));
		fill(functionView, industryList);
		fill(educationView, educationList);
		fill(workYearView, workYearList);
		scaleView.setTags(scaleList);
		// Child i of each row matches item i of its list because fill added the names in list
		// order. Each listener is given that item's id and name, or its index and label.
		for (int i = 0; i < industryList.size(); i++) {
			DictItem item = industryList.get(i);
			functionView.getChildAt(i).setOnClickListener(new ConMostSearchIndustryLabelListener(this, functionView, item.id, item.name));
		}
		for (int i = 0; i < educationList.size(); i++) {
			educationView.getChildAt(i).setOnClickListener(new EducationClickListener(this, i, educationList.get(i).name));
		}
		for (int i = 0; i < workYearList.size(); i++) {
			workYearView.getChildAt(i).setOnClickListener(new WorkYearClickListener(this, i, workYearList.get(i).name));
		}
		for (int i = 0; i < scaleList.size(); i++) {
			scaleView.getChildAt(i).setOnClickListener(new ScaleClickListener(this, i, scaleList.get(i)));
		}
		findViewById(R.id.con_most_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receiver of the event gets the bean, and this screen then closes.
				EventBus.getDefault().post(selection());
				finish();
			}
		});
		// Asks the server for the company and school choices; the reply arrives as
		// SearchPersonFilterResponseBean in onEventMainThread.
		CytavoApp.getInstance().requestSender.postRequest(ApiConfig.BASE_URL + SearchActivity.SEARCH_PATH + "person/filter",
				new CommonParams(), SearchPersonFilterResponseBean.class, this, null);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** The server's companies and schools. */
	public void onEventMainThread(SearchPersonFilterResponseBean response) {
		// If the data, the companies or the schools are missing, both rows stay empty and no
		// listeners are set.
		if (response.data == null || response.data.companies == null || response.data.schools == null) {
			return;
		}
		companyList.addAll(response.data.companies);
		schoolList.addAll(response.data.schools);
		fill(companyView, companyList);
		fill(schoolView, schoolList);
		for (int i = 0; i < companyList.size(); i++) {
			DictItem item = companyList.get(i);
			companyView.getChildAt(i).setOnClickListener(new ConMostSearchCompanyLabelListener(this, companyView, item.id, item.name));
		}
		for (int i = 0; i < schoolList.size(); i++) {
			DictItem item = schoolList.get(i);
			schoolView.getChildAt(i).setOnClickListener(new ConMostSearchSchoolLabelListener(this, schoolView, item.id, item.name));
		}
	}

	/**
	 * Company and school are sent as names. Industry, degree and experience are sent as dictionary
	 * ids in string form, and scale as its label. Any criterion not chosen is null; for example,
	 * educationIndex 2 sends educationList.get(2).id as text.
	 */
	PersonConnectBean selection() {
		PersonConnectBean bean = new PersonConnectBean();
		bean.company = companyName;
		bean.school = schoolName;
		// The industry id is sent only when an industry name has been set.
		bean.industry = industryName == null ? null : String.valueOf(industryId);
		bean.degree = educationIndex < 0 ? null : String.valueOf(educationList.get(educationIndex).id);
		bean.experience = workYearIndex < 0 ? null : String.valueOf(workYearList.get(workYearIndex).id);
		bean.scale = scaleValue;
		return bean;
	}

	/**
	 * The names keep the list order, so child view i of the row shows items.get(i).
	 */
	private static void fill(LabelsView view, List<DictItem> items) {
		ArrayList<String> names = new ArrayList<String>();
		for (DictItem item : items) {
			names.add(item.name);
		}
		view.setLabels(names);
	}
}
