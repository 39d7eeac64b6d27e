/*
 * Keeps the self-introduction input in sync: on each change it enables or greys out the submit
 * view by the activity's validity check, then after the edit turns newlines into spaces, stores
 * the trimmed text and updates the word count.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.lbs.R;

class IntroduceMyselfTextWatcher implements TextWatcher {

	final IntroduceMyselfUI activity;
	
	IntroduceMyselfTextWatcher(IntroduceMyselfUI activity) {
		this.activity=activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (activity.isInputInvalid()) {
			activity.addDefine.setTextColor(activity.getResources().getColor(
					R.color.white_50));
			activity.addDefine.setClickable(false);
		} else {
			activity.addDefine.setTextColor(activity.getResources().getColor(
					R.color.white));
			activity.addDefine.setClickable(true);
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

		// 将回车换成空格
		for (int i = 0; i < s.toString().length(); i++) {
			char c = s.charAt(i);
			if (c == '\n') {
				// One character is swapped for one, so the length and index i stay valid; the edit
				// fires this watcher again, which then finds no newline.
				s.replace(i, i + 1, " ");
			}
		}

		activity.content = s.toString().trim();

		// The count uses the trimmed length, e.g. "  hi " counts 2.
		IntroduceMyselfUI.updateWordCount(activity, activity.content.length());

	}

}
