package com.cytavo.official.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.WorkAndEdu;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.WheelDatePickerDialog;

/**
 * What the education and work experience editors share: the caller's extras, the save and back
 * buttons, the description, the month pickers and the prompt to save changes on leaving.
 */
abstract class ExperienceEditBaseUI extends BaseActivity {

	Context context;
	int fromType;
	int clickIndex;
	TextView addDefine;
	EditText descriptionInput;
	LoadingDialog loadingDialog;
	/** An entry came to be edited, rather than a new one to be added. */
	boolean editing;

	/** Shows the layout and finds the shared views; the entry to edit, or null to add one. */
	WorkAndEdu setUpEditor(int layout) {
		setContentView(layout);
		context = this;
		fromType = getIntent().getIntExtra("profileOrResumeType", 0);
		clickIndex = getIntent().getIntExtra("clickIndex", 0);
		addDefine = (TextView) findViewById(R.id.tv_save);
		descriptionInput = (EditText) findViewById(R.id.et_description);
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		WorkAndEdu entry = (WorkAndEdu) getIntent().getSerializableExtra("usereducationinfo");
		editing = entry != null;
		return entry;
	}

	/** An entry being edited: its title, and no saving until something changes. */
	void showEditMode(int title) {
		((TextView) findViewById(R.id.tv_title)).setText(title);
		addDefine.setTextColor(getResources().getColor(R.color.white_50));
		addDefine.setClickable(false);
	}

	/** A click on the view opens a month picker that reports to the listener; withNow offers "now". */
	void pickDateOnClick(View view, final ScrollListener listener, final boolean withNow) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WheelDatePickerDialog picker = new WheelDatePickerDialog(context, R.style.dialog_normal);
				picker.setOptions(false, withNow);
				picker.showForDate(listener, DateFormatUtil.getCurrentYear(), DateFormatUtil.getCurrentMonth());
				picker.show();
			}
		});
	}

	/** Leaving an edited entry that has changed asks first whether to save the changes. */
	@Override
	public void onBackPressed() {
		if (editing && !isUnchanged()) {
			PositionDetailDialog dialog = new PositionDetailDialog(context);
			dialog.setMsgText(getString(R.string.save_changes_prompt));
			addPromptButtons(dialog);
			dialog.show();
		} else {
			finish();
		}
	}

	/** In edit mode: nothing differs from the entry as it came. */
	abstract boolean isUnchanged();

	/** The prompt's buttons: cancel leaves without saving, save saves. */
	abstract void addPromptButtons(PositionDetailDialog dialog);

	/** Toasts what is missing (not 0), else a missing date or an end before the start; true when all is well. */
	boolean toastMissing(int missing, long start, long end) {
		if (missing == 0 && (start == 0 || end == 0)) {
			missing = R.string.work_exp_date_empty;
		} else if (missing == 0 && start > end) {
			missing = R.string.work_exp_date_invalid;
		}
		if (missing != 0) {
			ToastUtil.makeToast(context, getString(missing)).show();
		}
		return missing == 0;
	}

	/** The bean to save (a new one for null), with the dates. */
	static WorkAndEdu withDates(WorkAndEdu bean, long start, long end) {
		if (bean == null) {
			bean = new WorkAndEdu();
		}
		bean.startDate = start;
		bean.endDate = end;
		return bean;
	}

	/** The input's text, trimmed. */
	static String trimmed(TextView input) {
		return input.getText().toString().trim();
	}
}
