/*
 * Strips spaces from the company name as it is edited, then asks the owner to search companies by
 * the remaining text, skipping the search when nothing remains.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.official.bean.CorpByNameBean;

class CorpNameTextWatcher implements TextWatcher {

	final RegistBaseInfoUI owner;
	
	CorpNameTextWatcher(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// strip all spaces from the input
		int length = s.length();
		// Scans from the end so a removal never shifts characters still to be checked, and the min
		// keeps the index inside the shrinking text; for "a b " it removes index 3, then index 1,
		// leaving "ab".
		while (length > 0) {
			length = Math.min(length, s.length());
			if (length > 0 && s.subSequence(length - 1, length).toString().equals(" ")) {
				s.replace(length - 1, length, "");
			}
			length--;
		}
		String keyWord = s.toString();
		if (keyWord.length() > 0) {
			CorpByNameBean bean = new CorpByNameBean();
			bean.keyWord = keyWord;
			owner.searchCorpName(bean);
		}
	}

}
