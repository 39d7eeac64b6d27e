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
import com.cytavo.official.util.ScrollListener;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.SlipButton;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.WheelDatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a work experience (mode 0) or edits the one passed as "usereducationinfo": company (with
 * name suggestions), position, kind, dates and description. Saving sends it to the server and
 * returns it to the caller.
 */
public class WorkExperienceEditUI extends BaseActivity {

	Context context;
	int mode;
	int fromType;
	int clickIndex;
	TextView addDefine;
	AutoCompleteTextView autoCompleteInput;
	SuggestionAdapter suggestionAdapter;
	String[] suggestions;
	EditText positionInput;
	EditText descriptionInput;
	TextView charCountView;
	TextView dateText;
	long dateMillis;
	TextView endDateView;
	long endDateMillis;
	TextView selectedNameView;
	int selectedId;
	String selectedName;
	Degree degree;
	boolean slipChecked;
	WorkAndEdu saveRequest;
	WorkAndEdu workAndEdu;
	int workId;
	String corpLogo;
	DatabaseCenter dbHelper;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_experience_edit);
		context = this;
		mHandler = new WorkExperienceHandler(this);
		dbHelper = new DatabaseCenter(this);
		fromType = getIntent().getIntExtra("profileOrResumeType", 0);
		clickIndex = getIntent().getIntExtra("clickIndex", 0);
		saveRequest = (WorkAndEdu) getIntent().getSerializableExtra("usereducationinfo");
		mode = saveRequest == null ? 0 : 1;

		addDefine = (TextView) findViewById(R.id.tv_save);
		autoCompleteInput = (AutoCompleteTextView) findViewById(R.id.et_corp_name);
		positionInput = (EditText) findViewById(R.id.et_position);
		descriptionInput = (EditText) findViewById(R.id.et_description);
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
			endDateView.setText(endDateMillis >= 1893427200000L ? getString(R.string.date_now)
					: DateFormatUtil.formatWithPattern(this, endDateMillis, "yyyy-MM"));
			selectedId = saveRequest.jobKind;
			selectedName = saveRequest.jobKindName;
			selectedNameView.setText(selectedName);
			workId = saveRequest.id;
			corpLogo = saveRequest.corpLogo;
			((TextView) findViewById(R.id.tv_title)).setText(R.string.edit_work_experience);
			addDefine.setTextColor(getResources().getColor(R.color.white_50));
			addDefine.setClickable(false);
		}
		suggestionAdapter = new SuggestionAdapter(this);
		autoCompleteInput.setAdapter(suggestionAdapter);
		autoCompleteInput.addTextChangedListener(new CorpNameTextWatcher2(this));
		autoCompleteInput.setOnTouchListener(new CorpNameTouchListener2(this));
		positionInput.addTextChangedListener(new DescriptionTextWatcher(this));
		descriptionInput.addTextChangedListener(new DescriptionTextWatcher(this));
		syncButton.setOnChangeListener(0, new SlipToggleListener(this));
		addDefine.setOnClickListener(new SaveClickListener(this));
		dateText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(new RegionPickerListener(WorkExperienceEditUI.this, "-", ""), false);
			}
		});
		endDateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePicker(new WorkExperienceDateListener(WorkExperienceEditUI.this, "-", ""), true);
			}
		});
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
				startActivityForResult(new Intent(context, MiaoShuActivity.class)
						.putExtra("miaoshu_value", descriptionInput.getText().toString()), 1);
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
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

	private void showDatePicker(ScrollListener listener, boolean withNow) {
		WheelDatePickerDialog picker = new WheelDatePickerDialog(context, R.style.dialog_normal);
		picker.setOptions(false, withNow);
		picker.showForDate(listener, DateFormatUtil.getCurrentYear(), DateFormatUtil.getCurrentMonth());
		picker.show();
	}

	@Override
	public void onBackPressed() {
		if (mode != 0 && !isInputIncomplete()) {
			PositionDetailDialog dialog = new PositionDetailDialog(context);
			dialog.setMsgText(getString(R.string.save_changes_prompt));
			dialog.setCancelButton(R.string.cancel, new DismissAndFinishListener(this, dialog));
			dialog.setOkButton(R.string.save, false, new DismissAndSubmitListener(this, dialog));
			dialog.show();
		} else {
			finish();
		}
	}

	/** In edit mode: nothing differs from the entry as it came. */
	boolean isInputIncomplete() {
		return saveRequest != null
				&& autoCompleteInput.getText().toString().trim().equals(saveRequest.corpName)
				&& positionInput.getText().toString().trim().equals(saveRequest.position)
				&& descriptionInput.getText().toString().trim().equals(saveRequest.descr == null ? "" : saveRequest.descr)
				&& dateMillis == saveRequest.startDate && endDateMillis == saveRequest.endDate
				&& selectedId == saveRequest.jobKind;
	}

	boolean isDateRangeInvalid() {
		return endDateMillis != 0 && dateMillis > endDateMillis || isInputIncomplete();
	}

	void updateCharCount(int count) {
		charCountView.setText(count + "/500");
	}

	void searchCorpByName(CorpByNameBean bean) {
		NetworkManager.getInstance(context).sendRequest(ApiConfig.searchCorpNameUrl,
				JsonUtil.toJson(bean), new CorpSearchCallback(this));
	}

	/** Toasts what is missing or wrong; true when the entry can be saved. */
	boolean validateInput() {
		int missing = 0;
		if (TextUtil.isBlank(autoCompleteInput.getText().toString())) {
			missing = R.string.work_exp_corp_empty;
		} else if (TextUtil.isBlank(positionInput.getText().toString())) {
			missing = R.string.work_exp_position_empty;
		} else if (dateMillis == 0 || endDateMillis == 0) {
			missing = R.string.work_exp_date_empty;
		} else if (dateMillis > endDateMillis) {
			missing = R.string.work_exp_date_invalid;
		}
		if (missing != 0) {
			ToastUtil.makeToast(context, getString(missing)).show();
		}
		return missing == 0;
	}

	WorkAndEdu buildSaveRequest(WorkAndEdu bean) {
		if (bean == null) {
			bean = new WorkAndEdu();
		}
		bean.corpName = autoCompleteInput.getText().toString().trim();
		bean.position = positionInput.getText().toString().trim();
		bean.descr = descriptionInput.getText().toString().trim();
		bean.startDate = dateMillis;
		bean.endDate = endDateMillis;
		bean.jobKind = selectedId;
		bean.jobKindName = selectedName;
		bean.sync2Resume = slipChecked;
		return bean;
	}

	void submit(WorkAndEdu bean) {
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
