/*
 * Watches an email field and, once the text has an at sign with a non-empty part before it, fills
 * the adapter's address list with that part joined to each configured suffix, filters it against
 * the current text and opens the dropdown. The suggestionsShown flag stops rebuilding on later
 * edits until the at sign is removed, which clears the flag and closes the dropdown.
 */
package com.cytavo.official.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.cytavo.official.adapters.MailAutoCompleteAdapter;

final class EmailSuggestWatcher implements TextWatcher {
	final MailAutoCompleteAdapter adapter;
	final AutoCompleteTextView textView;
	final String[] suggestions;
	boolean suggestionsShown;

	EmailSuggestWatcher(AutoCompleteTextView textView, MailAutoCompleteAdapter adapter, String[] suggestions) {
		this.textView = textView;
		this.adapter = adapter;
		this.suggestions = suggestions;
		this.suggestionsShown = false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String authorSequence = s.toString();
		int authorIndex = authorSequence.indexOf("@");
		if (authorIndex != -1) {
			textView.setThreshold(1);

			String accountName = authorSequence.substring(0, authorIndex);
			if (!suggestionsShown && accountName.length() > 0) {
				// Clearing first means each rebuild replaces the addresses built for an earlier
				// account name instead of adding to them.
				adapter.allAddresses.clear();
				for (int i = 0; i < suggestions.length; i++) {
					adapter.allAddresses.add(accountName + suggestions[i]);
				}
				this.suggestionsShown = true;
				adapter.getFilter().filter(textView.getText());
				textView.showDropDown();
			}
		} else {
			suggestionsShown = false;
			textView.dismissDropDown();
		}
	}
}
