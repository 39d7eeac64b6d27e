/*
 * Lets the user add or edit one work experience. onCreate has the base editor inflate the layout
 * and hand back the entry being edited. A null entry means add (mode 0), and anything else fills
 * the fields from that entry (mode 1). Listeners keep the activity fields current as the user
 * types, picks dates, picks a job kind or returns from the description screen. buildSaveRequest
 * copies those fields into a WorkAndEdu, and submit posts it as JSON, keeping the bean for the
 * response callback. searchCorpByName posts a company lookup, and SuggestionAdapter shows whatever
 * names it is given without filtering them again.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpByNameBean;
import com.cytavo.official.bean.Degree;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.database.DatabaseCenter;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.SlipButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a work experience (mode 0) or edits the one passed as "usereducationinfo": company (with
 * name suggestions), position, kind, dates and description. Saving sends it to the server and
 * returns it to the caller.
 */
public class WorkExperienceEditUI extends ExperienceEditBaseUI {

	/**
	 * 0 while adding, 1 while editing, chosen from whether setUpEditor returned an entry.
	 */
	int mode;
	AutoCompleteTextView autoCompleteInput;
	SuggestionAdapter suggestionAdapter;
	String[] suggestions;
	EditText positionInput;
	TextView charCountView;
	TextView dateText;
	/**
	 * Start date in milliseconds. It stays 0 in add mode until a date is picked.
	 */
	long dateMillis;
	TextView endDateView;
	/**
	 * End date in milliseconds. isDateRangeInvalid treats 0 as no end date set.
	 */
	long endDateMillis;
	TextView selectedNameView;
	/**
	 * Dictionary id of the picked job kind. It is sent as jobKind, and selectedName is the label
	 * shown for it.
	 */
	int selectedId;
	String selectedName;
	Degree degree;
	boolean slipChecked;
	/**
	 * The entry as it came in, or null when adding. isInputIncomplete compares the current input
	 * against it.
	 */
	WorkAndEdu saveRequest;
	/**
	 * The bean most recently passed to submit, kept for the save callback.
	 */
	WorkAndEdu workAndEdu;
	int workId;
	String corpLogo;
	DatabaseCenter dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new WorkExperienceHandler(this);
		dbHelper = new DatabaseCenter(this);
		saveRequest = setUpEditor(R.layout.activity_work_experience_edit);
		// The mode depends only on whether an entry was passed in, so it has to be set after
		// setUpEditor.
		mode = saveRequest == null ? 0 : 1;

		autoCompleteInput = (AutoCompleteTextView) findViewById(R.id.et_corp_name);
		positionInput = (EditText) findViewById(R.id.et_position);
		charCountView = (TextView) findViewById(R.id.tv_char_count);
		dateText = (TextView) findViewById(R.id.tv_start_date);
		endDateView = (TextView) findViewById(R.id.tv_end_date);
		selectedNameView = (TextView) findViewById(R.id.tv_job_kind);
		SlipButton syncButton = (SlipButton) findViewById(R.id.slip_sync_resume);

		if (saveRequest != null) {
			autoCompleteInput.setText(saveRequest.corpName);
			positionInput.setText(saveRequest.position);
			descriptionInput.setText(saveRequest.descr);
			dateMillis = saveRequest.startDate;
			endDateMillis = saveRequest.endDate;
			dateText.setText(DateFormatUtil.formatWithPattern(this, dateMillis, "yyyy-MM"));
			// An end date at or past this cutoff shows the "now" text instead of a year and month.
			endDateView.setText(endDateMillis >= 1893427200000L ? getString(R.string.date_now)
					: DateFormatUtil.formatWithPattern(this, endDateMillis, "yyyy-MM"));
			selectedId = saveRequest.jobKind;
			selectedName = saveRequest.jobKindName;
			selectedNameView.setText(selectedName);
			// The id and logo are carried along so that an edit updates the same record.
			workId = saveRequest.id;
			corpLogo = saveRequest.corpLogo;
			showEditMode(R.string.edit_work_experience);
		}
		suggestionAdapter = new SuggestionAdapter(this);
		autoCompleteInput.setAdapter(suggestionAdapter);
		autoCompleteInput.addTextChangedListener(new CorpNameTextWatcher2(this));
		autoCompleteInput.setOnTouchListener(new CorpNameTouchListener2(this));
		positionInput.addTextChangedListener(new DescriptionTextWatcher(this));
		descriptionInput.addTextChangedListener(new DescriptionTextWatcher(this));
		// The sync toggle's state ends up in slipChecked, which buildSaveRequest sends as
		// sync2Resume.
		syncButton.setOnChangeListener(0, new SlipToggleListener(this));
		addDefine.setOnClickListener(new SaveClickListener(this));
		// The start and end pickers get different listeners, and the last argument is true only
		// for the end date.
		pickDateOnClick(dateText, new RegionPickerListener(this, "-", ""), false);
		pickDateOnClick(endDateView, new WorkExperienceDateListener(this, "-", ""), true);
		selectedNameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DictDialogView dialog = DictDialogFactory.createDialog(
						DictDialogView.DialogType.SINGLE_DICT_DIALOG, context, DictManager.DictType.JOB_TYPE);
				dialog.setSingleSelectListener(new WorkExperienceSelectListener(WorkExperienceEditUI.this));
				dialog.dismiss2();
			}
		});
		descriptionInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 1. The text comes back through onActivityResult, which does not
				// check the request code.
				startActivityForResult(new Intent(context, MiaoShuActivity.class)
						.putExtra("miaoshu_value", descriptionInput.getText().toString()), 1);
			}
		});
	}

	/** The description MiaoShuActivity hands back. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			descriptionInput.setText(data.getStringExtra("miaoshu_value"));
		}
	}

	@Override
	void addPromptButtons(PositionDetailDialog dialog) {
		dialog.setCancelButton(R.string.cancel, new DismissAndFinishListener(this, dialog));
		dialog.setOkButton(R.string.save, false, new DismissAndSubmitListener(this, dialog));
	}

	@Override
	boolean isUnchanged() {
		// This is true only in edit mode when nothing has changed. In add mode it is always false.
		return isInputIncomplete();
	}

	/** In edit mode: nothing differs from the entry as it came. */
	boolean isInputIncomplete() {
		// The trimmed input is compared with the stored values, so an edit that only adds or
		// removes surrounding spaces still counts as unchanged. A null stored description matches
		// an empty field.
		return saveRequest != null
				&& trimmed(autoCompleteInput).equals(saveRequest.corpName)
				&& trimmed(positionInput).equals(saveRequest.position)
				&& trimmed(descriptionInput).equals(saveRequest.descr == null ? "" : saveRequest.descr)
				&& dateMillis == saveRequest.startDate && endDateMillis == saveRequest.endDate
				&& selectedId == saveRequest.jobKind;
	}

	boolean isDateRangeInvalid() {
		// && binds tighter than ||, so this reads (end set and start after end) or unchanged. For
		// example, start 2020-05 with end 2020-03 is invalid, but start 2020-05 with end 0 is
		// invalid only when nothing changed.
		return endDateMillis != 0 && dateMillis > endDateMillis || isInputIncomplete();
	}

	void updateCharCount(int count) {
		// Shows the count against a 500-character limit, for example "120/500".
		charCountView.setText(count + "/500");
	}

	void searchCorpByName(CorpByNameBean bean) {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.searchCorpNameUrl,
				JsonUtil.toJson(bean), new CorpSearchCallback(this));
	}

	/** Toasts what is missing or wrong; true when the entry can be saved. */
	boolean validateInput() {
		// 0 means neither text check failed. Only the company is reported when both fields are
		// blank, because it is checked first.
		int missing = 0;
		if (TextUtil.isBlank(autoCompleteInput.getText().toString())) {
			missing = R.string.work_exp_corp_empty;
		} else if (TextUtil.isBlank(positionInput.getText().toString())) {
			missing = R.string.work_exp_position_empty;
		}
		return toastMissing(missing, dateMillis, endDateMillis);
	}

	WorkAndEdu buildSaveRequest(WorkAndEdu bean) {
		// withDates may hand back a different bean, so the result must be reassigned before the
		// fields are filled.
		bean = withDates(bean, dateMillis, endDateMillis);
		bean.corpName = trimmed(autoCompleteInput);
		bean.position = trimmed(positionInput);
		bean.descr = trimmed(descriptionInput);
		bean.jobKind = selectedId;
		bean.jobKindName = selectedName;
		bean.sync2Resume = slipChecked;
		return bean;
	}

	void submit(WorkAndEdu bean) {
		// This is stored before sending so that the callback can find the bean that was saved.
		workAndEdu = bean;
		NetworkManager.getInstance(context).sendRequest(ApiConfig.workExpSaveUrl,
				JsonUtil.toJson(bean), new WorkExperienceSubmitCallback(this));
	}

	/** The company names the server suggested, for the drop-down. */
	static class SuggestionAdapter extends ArrayAdapter<String> {
		SuggestionAdapter(Context context) {
			super(context, R.layout.item_auto_text, R.id.text_name, new ArrayList<String>());
		}

		void setData(List<String> names) {
			// Turning off notification stops clear and addAll from each refreshing the drop-down.
			// The list refreshes when publishResults calls notifyDataSetChanged.
			setNotifyOnChange(false);
			clear();
			addAll(names);
		}

		/** The server has matched the names already: all of them show. */
		@Override
		public Filter getFilter() {
			return new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence constraint) {
					// The results are left empty because publishResults ignores them. The full
					// list the server sent stays visible for any typed text.
					return new FilterResults();
				}

				@Override
				protected void publishResults(CharSequence constraint, FilterResults results) {
					notifyDataSetChanged();
				}
			};
		}
	}
}
