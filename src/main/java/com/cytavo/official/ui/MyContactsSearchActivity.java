package com.cytavo.official.ui;

import android.os.Bundle;

/**
 * Searches my contacts (handed over by the contacts screen) by name or pinyin; a row opens the
 * person's profile.
 */
public class MyContactsSearchActivity extends ContactsSearchBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpSearch(new SearchQueryWatcher(this), new MyContactsSearchItemClickListener(this),
				new MyContactsSearchScrollListener(this), new SearchBackClickListener(this));
	}

	void searchContacts(String keyword) {
		search(keyword);
	}
}
