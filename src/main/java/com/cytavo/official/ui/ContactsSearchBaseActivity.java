/*
 * Searches the app-wide friend groups for a keyword and shows the matches. setUpSearch must run
 * first, because it creates the adapter, the search field and the no-result view that search and
 * hideKeyboard use. Subclasses pass in their own listeners, and their text watcher can call search
 * on each change.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.FriendSearchAdapter;
import com.cytavo.official.bean.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * A search of my contacts by name or pinyin: the base of MyContactsSearchActivity and
 * MyContactsSearchSelectActivity, which each give the rows and buttons their own listeners.
 */
abstract class ContactsSearchBaseActivity extends BaseActivity {

	/**
	 * The adapter holds this same list instance. search clears and refills it in place rather than
	 * swapping it for a new one.
	 */
	final List<Friend> searchResults = new ArrayList<Friend>();
	private FriendSearchAdapter adapter;
	private EditText searchEdit;
	private View noResultView;

	/** The search screen with its listeners. */
	final void setUpSearch(TextWatcher watcher, AdapterView.OnItemClickListener itemClick,
			AbsListView.OnScrollListener scroll, View.OnClickListener back) {
		setContentView(R.layout.activity_contacts_search);
		searchEdit = (EditText) findViewById(R.id.contacts_search_edit);
		searchEdit.addTextChangedListener(watcher);
		noResultView = findViewById(R.id.contacts_no_result);
		ListView list = (ListView) findViewById(R.id.list_view);
		adapter = new FriendSearchAdapter(this, searchResults);
		list.setAdapter(adapter);
		list.setOnItemClickListener(itemClick);
		list.setOnScrollListener(scroll);
		findViewById(R.id.contacts_back).setOnClickListener(back);
	}

	final void search(String keyword) {
		searchResults.clear();
		searchResults.addAll(matching(CytavoApp.getInstance().friendGroups, keyword));
		adapter.setKeyword(keyword);
		// The no-result view appears only for a non-blank keyword with zero matches. A blank
		// keyword clears the list and hides the view.
		noResultView.setVisibility(keyword.length() > 0 && searchResults.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** The friends whose name or pinyin holds the keyword; none for a blank one. */
	static List<Friend> matching(List<List<Friend>> groups, String keyword) {
		List<Friend> found = new ArrayList<Friend>();
		// The loop condition makes a blank keyword or null groups return an empty list. A friend
		// listed in two groups is added twice.
		for (int i = 0; keyword.length() > 0 && groups != null && i < groups.size(); i++) {
			for (Friend friend : groups.get(i)) {
				// Names match ignoring case. Pinyin is compared with the upper-cased keyword, so
				// "zh" becomes "ZH" and matches a stored pinyin "ZHANG".
				if (friend.name.toLowerCase().contains(keyword.toLowerCase())
						|| friend.pinyin != null && friend.pinyin.contains(keyword.toUpperCase())) {
					found.add(friend);
				}
			}
		}
		return found;
	}

	/**
	 * Depends on searchEdit, which setUpSearch creates.
	 */
	void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				searchEdit.getWindowToken(), 0);
	}
}
