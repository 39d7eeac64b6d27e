package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A typed company or school counts as a picked one: the confirm button follows the text.
 */
class DashanFilterTextWatcher implements TextWatcher {
	final DashanFilterUI filterUi;

	DashanFilterTextWatcher(DashanFilterUI filterUi) {
		this.filterUi = filterUi;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		filterUi.onFilterChanged();
	}
}
