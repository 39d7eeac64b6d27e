/*
 * Edits the nearby-job filter. onCreate loads each dictionary, and row() builds one chip row per
 * criterion while copying the labels into that row's option list. Per-chip listeners then write
 * the chosen index and label into the numbered fields. The incoming filter is replayed by clicking
 * the matching chips, so those fields are set exactly as user taps would set them. selection()
 * maps the stored positions back to dictionary ids and treats any row whose group view is hidden
 * as not chosen. The confirm button posts the result and finishes.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.LbsPersonConnectBean;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.widget.LabelsView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced filter of the near-job list: one row of choices per criterion, the rows shown
 * depending on the chosen job type (full-time, part-time, intern). Opened with whichActivity, the
 * current filter (get_select_key, an LbsPersonConnectBean) and from_key; the confirm button posts
 * the new filter (0 for a criterion not chosen) and closes.
 */
public class PositionMostSearch extends BaseActivity {

	/**
	 * The whichActivity extra, naming the screen that opened this filter.
	 */
	String fragmentName;
	/** The intern salary is asked by day; the monthly salary row stays hidden for interns. */
	int mode;

	/** Job type row; its chips show the rows that the type asks about. */
	List<String> visibilityItems = new ArrayList<String>();
	/**
	 * Position in jobTypes of the chosen job type, or -1 when none is chosen; selection() turns it
	 * into an id.
	 */
	int modePosition = -1;
	String modeLabel;

	/**
	 * Group containers whose visibility selection() reads to decide which criteria count.
	 */
	View firstGroupView, secondGroupView, thirdGroupView, fourthGroupView;
	View fifthView, sixthView, seventhView, eighthView, ninthView, tenthView, eleventhView;

	/** Industry. */
	List<String> firstOptions = new ArrayList<String>();
	LabelsView firstTagsView;
	/**
	 * -1 until an industry chip is picked; selection() sends 0 for it then.
	 */
	int firstSelectedIndex = -1;
	String firstSelectedText;
	/** Work experience. */
	List<String> secondOptions = new ArrayList<String>();
	int secondSelectedIndex = -1;
	String secondSelectedText;
	/** Degree. */
	List<String> thirdOptions = new ArrayList<String>();
	int thirdSelectedIndex = -1;
	String thirdSelectedText;
	/** Company type. */
	List<String> fourthOptions = new ArrayList<String>();
	LabelsView fourthTagsView;
	int fourthSelectedIndex = -1;
	String fourthSelectedText;
	/** Monthly salary. */
	List<String> fifthOptions = new ArrayList<String>();
	LabelsView fifthTagsView;
	int fifthSelectedIndex = -1;
	String fifthSelectedText;
	/** Intern salary by day. */
	List<String> sixthOptions = new ArrayList<String>();
	int sixthSelectedIndex = -1;
	String sixthSelectedText;
	/** Part-time settlement. */
	List<String> seventhOptions = new ArrayList<String>();
	LabelsView seventhTagsView;
	int seventhSelectedIndex = -1;
	String seventhSelectedText;
	/** Part-time category. */
	List<String> tabItems = new ArrayList<String>();
	LabelsView labelItemContainer;
	int groupPosition = -1;
	String groupLabel;

	/**
	 * Rows that the screen's other chip handlers select in (what each handler writes). The nearby
	 * filter (whichActivity LBSFragment) builds none of them: LbsPersonConnectBean, which
	 * LBSFragment reads, has no field for what they write, and the groups left for them (8, 10,
	 * 11) are the ones LabelVisibilityClickListener hides for LBSFragment.
	 */
	List<String> labelFilters = new ArrayList<String>(), labelGroups = new ArrayList<String>(),
			labelItems = new ArrayList<String>(), tabLabels = new ArrayList<String>(), rangeItems = new ArrayList<String>(),
			filterItems = new ArrayList<String>(), modeItems = new ArrayList<String>(), slotItems = new ArrayList<String>(),
			chipItems1 = new ArrayList<String>(), chipItems2 = new ArrayList<String>(), chipItems3 = new ArrayList<String>(),
			chipItems4 = new ArrayList<String>();
	LabelsView groupContainer, scrollContainer, tabContainer, indexContainer, itemContainer, modeContainer,
			rangeContainer, slotContainer, thirdTagsView, thirdExtraTagsView, chipRow1, chipRow2, chipRow3, chipRow4;
	int rangePosition = -1, selectedPosition = -1, selectedPosition2 = -1, selectedPosition3 = -1, statusPosition = -1,
			visibilityPosition = -1, scrollPosition = -1, slotPosition = -1, labelMode;
	String rangeLabel, selectedLabel, selectedValue, selectedValue2, selectedValue3, statusLabel, visibilityLabel,
			scrollLabel, slotLabel;

	/**
	 * Kept so selection() can turn a chip position into an id, so each list must keep the order
	 * its row was built in.
	 */
	private List<DictItem> jobTypes, industries, experiences, degrees, corpTypes, salaries, internSalaries,
			settlements, partTimeJobs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_position_most_search);
		fragmentName = getIntent().getStringExtra("whichActivity");
		firstGroupView = findViewById(R.id.most_group_industry);
		secondGroupView = findViewById(R.id.most_group_experience);
		thirdGroupView = findViewById(R.id.most_group_degree);
		fourthGroupView = findViewById(R.id.most_group_corp);
		fifthView = findViewById(R.id.most_group_salary);
		sixthView = findViewById(R.id.most_group_intern_salary);
		seventhView = findViewById(R.id.most_group_settlement);
		eighthView = findViewById(R.id.most_group_eighth);
		ninthView = findViewById(R.id.most_group_part_time);
		tenthView = findViewById(R.id.most_group_tenth);
		eleventhView = findViewById(R.id.most_group_eleventh);

		jobTypes = DictManager.loadDictItems(this, DictManager.DictType.JOB_TYPE);
		industries = topLevel(DictManager.loadDictItems(this, DictManager.DictType.INDUSTRY));
		experiences = DictManager.loadDictItems(this, DictManager.DictType.WORKYEAR);
		degrees = DictManager.loadDictItems(this, DictManager.DictType.ASSETS_DEGREE);
		corpTypes = DictManager.loadDictItems(this, DictManager.DictType.NATURECOMPANY);
		salaries = DictManager.loadDictItems(this, DictManager.DictType.SALARY);
		internSalaries = DictManager.loadDictItems(this, DictManager.DictType.PRACTICE_SALARY2);
		settlements = DictManager.loadDictItems(this, DictManager.DictType.PARTJIESUAN);
		partTimeJobs = topLevel(DictManager.loadDictItems(this, DictManager.DictType.PARTTIMEJOB));
		// Narrows the intern salaries to entries whose parentId is 1. This must happen before the
		// intern row is built, so chip i matches internSalaries.get(i).
		internSalaries = children(internSalaries, 1);

		// A missing extra is replaced by a new bean and taken as no current filter.
		LbsPersonConnectBean current = (LbsPersonConnectBean) getIntent().getSerializableExtra("get_select_key");
		if (current == null) {
			current = new LbsPersonConnectBean();
		}
		LabelsView jobTypeView = row(R.id.most_job_type, jobTypes, visibilityItems);
		for (int i = 0; i < jobTypes.size(); i++) {
			View chip = jobTypeView.getChildAt(i);
			// The chip carries its job type's dictionary id as its tag.
			chip.setTag(jobTypes.get(i).id);
			chip.setOnClickListener(new LabelVisibilityClickListener(this, jobTypeView, i, jobTypes.get(i).name));
		}
		firstTagsView = row(R.id.most_industry, industries, firstOptions);
		LabelsView experienceView = row(R.id.most_experience, experiences, secondOptions);
		LabelsView degreeView = row(R.id.most_degree, degrees, thirdOptions);
		fourthTagsView = row(R.id.most_corp, corpTypes, fourthOptions);
		fifthTagsView = row(R.id.most_salary, salaries, fifthOptions);
		LabelsView internSalaryView = row(R.id.most_intern_salary, internSalaries, sixthOptions);
		seventhTagsView = row(R.id.most_settlement, settlements, seventhOptions);
		labelItemContainer = row(R.id.most_part_time, partTimeJobs, tabItems);
		for (int i = 0; i < industries.size(); i++) {
			// firstOptions.get(i) equals industries.get(i).name, because row() copied the names in
			// order; the other rows pair up the same way.
			firstTagsView.getChildAt(i).setOnClickListener(new PositionTagSelectFirstListener(this, i, firstOptions.get(i)));
		}
		for (int i = 0; i < experiences.size(); i++) {
			experienceView.getChildAt(i).setOnClickListener(new PositionLabelSelectSecondListener(this, experienceView, i, secondOptions.get(i)));
		}
		for (int i = 0; i < degrees.size(); i++) {
			degreeView.getChildAt(i).setOnClickListener(new PositionLabelSelectThirdListener(this, degreeView, i, thirdOptions.get(i)));
		}
		for (int i = 0; i < corpTypes.size(); i++) {
			fourthTagsView.getChildAt(i).setOnClickListener(new PositionTagSelectFourthListener(this, i, fourthOptions.get(i)));
		}
		for (int i = 0; i < salaries.size(); i++) {
			fifthTagsView.getChildAt(i).setOnClickListener(new PositionTagSelectFifthListener(this, i, fifthOptions.get(i)));
		}
		for (int i = 0; i < internSalaries.size(); i++) {
			internSalaryView.getChildAt(i).setOnClickListener(new PositionLabelSelectListener(this, internSalaryView, i, sixthOptions.get(i)));
		}
		for (int i = 0; i < settlements.size(); i++) {
			seventhTagsView.getChildAt(i).setOnClickListener(new PositionTagSelectSeventhListener(this, i, seventhOptions.get(i)));
		}
		for (int i = 0; i < partTimeJobs.size(); i++) {
			labelItemContainer.getChildAt(i).setOnClickListener(new LabelItemClickListener(this, i, tabItems.get(i)));
		}

		// the current filter shows as chosen
		click(jobTypeView, jobTypes, current.jobType);
		click(firstTagsView, industries, current.industry);
		click(experienceView, experiences, current.experience);
		click(degreeView, degrees, current.degree);
		click(fourthTagsView, corpTypes, current.corpQuality);
		// A current jobType of 3 looks the salary id up in the intern-by-day list; any other
		// jobType uses the monthly list. For example, jobType 3 with salary 5 clicks the intern
		// chip whose id is 5.
		click(current.jobType == 3 ? internSalaryView : fifthTagsView, current.jobType == 3 ? internSalaries : salaries, current.salary);
		click(seventhTagsView, settlements, current.salarySettling);
		click(labelItemContainer, partTimeJobs, current.partTimeProfession);

		findViewById(R.id.most_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receiver gets the new filter, and this screen then closes.
				EventBus.getDefault().post(selection());
				finish();
			}
		});
	}

	/** The chosen filter; a row hidden for the chosen job type counts as not chosen. */
	LbsPersonConnectBean selection() {
		LbsPersonConnectBean bean = new LbsPersonConnectBean();
		bean.jobType = id(jobTypes, modePosition);
		// A hidden group gives 0 even if one of its chips was picked before the group was hidden.
		bean.industry = shown(firstGroupView) ? id(industries, firstSelectedIndex) : 0;
		bean.experience = shown(secondGroupView) ? id(experiences, secondSelectedIndex) : 0;
		bean.degree = shown(thirdGroupView) ? id(degrees, thirdSelectedIndex) : 0;
		bean.corpQuality = shown(fourthGroupView) ? id(corpTypes, fourthSelectedIndex) : 0;
		// The intern row is checked first. A chosen intern salary also sets salaryUnit to 1, and
		// nothing chosen leaves both at 0. The monthly branch leaves salaryUnit untouched, and if
		// neither row is shown, salary is not set.
		if (shown(sixthView)) {
			bean.salary = id(internSalaries, sixthSelectedIndex);
			bean.salaryUnit = bean.salary == 0 ? 0 : 1;
		} else if (shown(fifthView)) {
			bean.salary = id(salaries, fifthSelectedIndex);
		}
		bean.salarySettling = shown(seventhView) ? id(settlements, seventhSelectedIndex) : 0;
		bean.partTimeProfession = shown(ninthView) ? id(partTimeJobs, groupPosition) : 0;
		// flag is 1 only when the chosen job type's id is 2.
		bean.flag = bean.jobType == 2 ? 1 : 0;
		return bean;
	}

	/**
	 * The labels are appended to names, not swapped in for its contents, and keep the order of
	 * items, so names.get(i) labels child i.
	 */
	private LabelsView row(int viewId, List<DictItem> items, List<String> names) {
		ArrayList<String> labels = new ArrayList<String>();
		for (DictItem item : items) {
			labels.add(item.name);
		}
		names.addAll(labels);
		LabelsView view = (LabelsView) findViewById(viewId);
		view.setLabels(labels);
		return view;
	}

	/**
	 * An id of 0 never clicks anything, so 0 means not set. With ids [3, 7, 9] and an id of 7,
	 * child 1 is clicked.
	 */
	private static void click(LabelsView view, List<DictItem> items, int id) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).id == id && id != 0) {
				view.getChildAt(i).performClick();
			}
		}
	}

	/**
	 * Position -1 gives 0. Otherwise it gives the item's id: position 1 of [3, 7, 9] gives 7.
	 */
	private static int id(List<DictItem> items, int position) {
		return position < 0 ? 0 : items.get(position).id;
	}

	/**
	 * Only VISIBLE counts as shown; INVISIBLE and GONE are both treated as hidden.
	 */
	private static boolean shown(View group) {
		return group.getVisibility() == View.VISIBLE;
	}

	private static List<DictItem> topLevel(List<DictItem> items) {
		return children(items, 0);
	}

	/**
	 * Keeps the entries whose parentId equals the given one, in their original order.
	 */
	private static List<DictItem> children(List<DictItem> items, int parentId) {
		List<DictItem> children = new ArrayList<DictItem>();
		for (DictItem item : items) {
			if (item.parentId == parentId) {
				children.add(item);
			}
		}
		return children;
	}
}
