/*
 * Builds the interview-experience form on PubBaseUI. setUp lays out the form and wires submit to
 * publish, the date and position fields open pickers, and the radio group's listener sets sayType.
 * publish checks the text and the chosen position, fills a QuizRequest and posts it through
 * PubBaseUI.send, whose PublishCallback reports to PubQuizHandler. Pressing back with text in the
 * box makes PubBaseUI ask first, using the buttons that setLeaveButtons puts on the dialog.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.SingleSelectDictPanel;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.WheelDatePickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Write an interview experience at company "corpId": the position, the interview date, how it
 * went (sayType) and the text. Leaving with text asks first.
 */
public class PubQuizUI extends PubBaseUI {

	static final String INTERVIEW_PUBLISH_PATH = "/corp/interview/publish";

	TextView dateText, selectedText;
	int newYear, newMonth, newDay, yearNumber, monthNumber, dayNumber;
	/** 0 no offer talk, 1 offered and declined, 2 offered and accepted. */
	int sayType;
	/**
	 * name stays null until a position is picked, and publish treats null as nothing picked.
	 */
	final SelectedItem selectedItem = new SelectedItem();
	final Handler handler = new PubQuizHandler(this);

	/** The position picked. */
	static class SelectedItem {
		int id;
		String name;

		void setId(int id) {
			this.id = id;
		}

		void setName(String name) {
			this.name = name;
		}
	}

	static class QuizRequest extends BaseBean {
		long corpId;
		String contents;
		String positionName;
		String interviewDate;
		int interviewResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUp(R.layout.pub_quiz);
		dateText = (TextView) findViewById(R.id.pub_date);
		selectedText = (TextView) findViewById(R.id.pub_position);
		((RadioGroup) findViewById(R.id.say_group)).setOnCheckedChangeListener(new PubQuizSayCheckListener(this));
		dateText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WheelDatePickerDialog picker = new WheelDatePickerDialog(context, R.style.dialog_normal);
				picker.setOptions(true, false);
				// Whatever text dateText holds at publish time is sent unchanged as interviewDate.
				// The date is not checked anywhere in this class.
				picker.showForDay(new PubQuizDateCallback(PubQuizUI.this, "-", "-", ""));
			}
		});
		selectedText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				List<DictItem> items = new ArrayList<DictItem>();
				for (DictItem item : DictManager.loadDictItems(context, DictManager.DictType.POSITION_FUNCTION)) {
					// Only top-level entries, those with parentId 0, are offered.
					if (item.parentId == 0) {
						items.add(item);
					}
				}
				SingleSelectDictPanel panel = new SingleSelectDictPanel(DictManager.DictType.POSITION_FUNCTION, context);
				panel.setItems(items);
				panel.setSingleSelectListener(new PubQuizSelectCallback(PubQuizUI.this));
				panel.dismiss2();
			}
		});
	}

	void publish() {
		String text = editContent.getText().toString().trim();
		// Text made only of spaces counts as empty after the trim above. Either gap shows the
		// toast and sends nothing.
		if (text.length() == 0 || selectedItem.name == null) {
			ToastUtil.makeToast(this, getString(R.string.pub_quiz_empty)).show();
			return;
		}
		QuizRequest request = new QuizRequest();
		// A missing corpId extra sends 0.
		request.corpId = getIntent().getLongExtra("corpId", 0);
		request.contents = text;
		request.positionName = selectedItem.name;
		request.interviewDate = dateText.getText().toString();
		// Stays 0 unless the radio group's listener changed it.
		request.interviewResult = sayType;
		send(INTERVIEW_PUBLISH_PATH, request, handler);
	}

	void setLeaveButtons(PositionDetailDialog dialog) {
		dialog.setOkButton(R.string.pub_leave, new PubQuizCloseListener(this, dialog));
		dialog.setCancelButton(R.string.pub_stay, new PubQuizDismissListener(this, dialog));
	}
}
