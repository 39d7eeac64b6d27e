/*
 * Edits one education entry, or adds one when none came with the intent. setUpEditor supplies the
 * shared views and the entry, and edit mode prefills every field from it. Typing in the school
 * field asks the server for matching names and feeds them to the suggestion adapter through the
 * handler. The degree comes from a dictionary dialog. For saving, checkInput validates the fields,
 * fillBean copies them into a WorkAndEdu, and submit posts that as JSON to eduExpSaveUrl.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpBean;
import com.cytavo.official.bean.CorpByNameBean;
import com.cytavo.official.bean.SearchCorpNameResponseBean;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictDialogFactory;
import com.cytavo.official.dict.DictDialogView;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an education entry (editType 0) or edits the one passed as "usereducationinfo": school
 * (with name suggestions), major, degree, dates and description.
 */
public class EducationInfoEditUI extends ExperienceEditBaseUI {

	/**
	 * 0 when adding, 1 when editing, depending on whether setUpEditor returned an entry.
	 */
	int editType;
	AutoCompleteTextView autoCompleteView;
	WorkExperienceEditUI.SuggestionAdapter suggestAdapter;
	EditText majorInput;
	TextView descriptionCount;
	TextView degreeView;
	/**
	 * 0 means no degree chosen yet, and checkInput reports it as missing.
	 */
	int degreeId;
	TextView startDateView;
	/**
	 * 0 means no start date, and toastMissing then reports the dates as missing; the same holds
	 * for endTime.
	 */
	long startTime;
	TextView endDateView;
	long endTime;
	ImageView pictureView;
	WorkAndEdu educationBean;
	/**
	 * The entry as it came; isUnchanged compares the fields against it.
	 */
	WorkAndEdu original;
	int savedEid;
	EducationInfoEditHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: it sets the layout and finds descriptionInput and addDefine, which
		// later lines use.
		original = setUpEditor(R.layout.activity_education_info_edit);
		editType = original == null ? 0 : 1;
		handler = new EducationInfoEditHandler(this);

		autoCompleteView = (AutoCompleteTextView) findViewById(R.id.et_school_name);
		majorInput = (EditText) findViewById(R.id.et_major);
		descriptionCount = (TextView) findViewById(R.id.tv_char_count);
		degreeView = (TextView) findViewById(R.id.tv_degree);
		startDateView = (TextView) findViewById(R.id.tv_start_date);
		endDateView = (TextView) findViewById(R.id.tv_end_date);
		pictureView = (ImageView) findViewById(R.id.iv_logo);
		if (original != null) {
			// The same object as original, not a copy.
			educationBean = original;
			autoCompleteView.setText(original.schoolName);
			majorInput.setText(original.majorName);
			descriptionInput.setText(original.majorDesrc);
			degreeId = original.degree;
			degreeView.setText(original.degreeName);
			startTime = original.startDate;
			endTime = original.endDate;
			startDateView.setText(DateFormatUtil.formatWithPattern(this, startTime, "yyyy-MM"));
			endDateView.setText(DateFormatUtil.formatWithPattern(this, endTime, "yyyy-MM"));
			showEditMode(R.string.edit_education);
		}
		suggestAdapter = new WorkExperienceEditUI.SuggestionAdapter(this);
		autoCompleteView.setAdapter(suggestAdapter);
		autoCompleteView.addTextChangedListener(new SchoolSearchWatcher());
		autoCompleteView.addTextChangedListener(new AutoCompleteTextWatcher(this));
		autoCompleteView.setOnTouchListener(new AutoCompleteTouchListener(this));
		majorInput.addTextChangedListener(new DescriptionTextWatcher2(this));
		descriptionInput.addTextChangedListener(new DescriptionTextWatcher2(this));
		addDefine.setOnClickListener(new EducationInfoSaveListener(this));
		// Passing false means neither picker offers a "now" choice.
		pickDateOnClick(startDateView, new StartDateSelectedListener(this, "-", ""), false);
		pickDateOnClick(endDateView, new EndDateSelectedListener(this, "-", ""), false);
		degreeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DictDialogView dialog = DictDialogFactory.createDialog(
						DictDialogView.DialogType.SINGLE_DICT_DIALOG, context, DictManager.DictType.ASSETS_DEGREE);
				dialog.setSingleSelectListener(new DictDialog2.SingleSelectListener() {
					@Override
					public void onItemSelected(DictItem item) {
						// The id is what checkInput and isUnchanged test; the name is shown and
						// later saved as degreeName.
						degreeId = item.id;
						degreeView.setText(item.name);
					}
				});
				dialog.dismiss2();
			}
		});
	}

	@Override
	void addPromptButtons(PositionDetailDialog dialog) {
		dialog.setCancelButton(R.string.cancel, new EducationInfoCancelListener(this, dialog));
		dialog.setOkButton(R.string.save, false, new AddDefineClickListener(this, dialog));
	}

	@Override
	boolean isUnchanged() {
		// A null description in the original counts as "", so an untouched empty description is
		// unchanged. School and major are compared trimmed, so an original "abc " against the
		// field's "abc" counts as a change.
		return original != null
				&& trimmed(autoCompleteView).equals(original.schoolName)
				&& trimmed(majorInput).equals(original.majorName)
				&& trimmed(descriptionInput).equals(original.majorDesrc == null ? "" : original.majorDesrc)
				&& degreeId == original.degree && startTime == original.startDate && endTime == original.endDate;
	}

	void updateDescriptionCount(int count) {
		// For example, 12 shows "12/500".
		descriptionCount.setText(count + "/500");
	}

	/** Toasts what is missing or wrong; true when the entry can be saved. */
	boolean checkInput() {
		// Only the first gap is reported, in the order school, major, degree. For example, with a
		// school but a blank major the result is edu_major_empty, and the dates are not checked.
		// Only when missing stays 0 does toastMissing go on to the dates.
		int missing = 0;
		if (TextUtil.isBlank(autoCompleteView.getText().toString())) {
			missing = R.string.edu_school_empty;
		} else if (TextUtil.isBlank(majorInput.getText().toString())) {
			missing = R.string.edu_major_empty;
		} else if (degreeId == 0) {
			missing = R.string.edu_degree_empty;
		}
		return toastMissing(missing, startTime, endTime);
	}

	WorkAndEdu fillBean(WorkAndEdu bean) {
		// A null bean becomes a new WorkAndEdu, and the dates are set before the text fields.
		bean = withDates(bean, startTime, endTime);
		bean.schoolName = trimmed(autoCompleteView);
		bean.majorName = trimmed(majorInput);
		bean.majorDesrc = trimmed(descriptionInput);
		bean.degree = degreeId;
		// Taken from the view's text, so an entry being edited keeps its old degree name unless a
		// new degree is chosen.
		bean.degreeName = degreeView.getText().toString();
		return bean;
	}

	void submit(WorkAndEdu bean) {
		// Remembers the bean just sent before the request goes out.
		educationBean = bean;
		NetworkManager.getInstance(context).sendRequest(ApiConfig.eduExpSaveUrl,
				JsonUtil.toJson(bean), new EducationSaveCallback2(this));
	}

	/** Asks the server for school names like the typed text. */
	class SchoolSearchWatcher implements TextWatcher, ResultCallback {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Blank or space-only text sends nothing and leaves the current suggestions as they
			// are.
			if (s.toString().trim().length() > 0) {
				CorpByNameBean request = new CorpByNameBean();
				request.keyWord = s.toString().trim();
				NetworkManager.getInstance(context).sendRequest(ApiConfig.searchSchoolNameUrl,
						JsonUtil.toJson(request), this);
			}
		}

		@Override
		public void onSuccess(String json) {
			// The reply is parsed in the callback, and the adapter is then updated through
			// handler.post so that it runs on the handler's thread.
			final SearchCorpNameResponseBean bean = new Gson().fromJson(json, SearchCorpNameResponseBean.class);
			handler.post(new Runnable() {
				@Override
				public void run() {
					List<String> names = new ArrayList<String>();
					// A null reply or null data gives an empty list, which clears the suggestions.
					if (bean != null && bean.data != null) {
						for (CorpBean school : bean.data) {
							names.add(school.name);
						}
					}
					suggestAdapter.setData(names);
					suggestAdapter.notifyDataSetChanged();
				}
			});
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFinish() {
		}

		/**
		 * Failures are ignored, and the previous suggestions stay.
		 */
		@Override
		public void onError(RequestException e) {
		}

		@Override
		public void onNoNetwork() {
		}
	}
}
