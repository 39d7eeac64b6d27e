/*
 * Enables the given view only while the edited text has 2 to 20 characters, and checks again after
 * every edit.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class SkillTagTextWatcher implements TextWatcher {
	final ProfileSkillTagsEditUI ui;
	final TextView textView;

	SkillTagTextWatcher(ProfileSkillTagsEditUI object, TextView textView) {
		this.ui = object;
		this.textView = textView;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public void afterTextChanged(Editable s) {
		// These bounds match AddSkillTagClickListener's check: a length of 1 or 21 disables the
		// view, and 2 or 20 enables it.
		if (s.length() > 1 && s.length() < 21) {
			this.textView.setEnabled(true);
		} else {
			this.textView.setEnabled(false);
		}
	}
}
