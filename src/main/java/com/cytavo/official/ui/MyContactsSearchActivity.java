package com.cytavo.official.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.FriendSearchAdapter;
import com.cytavo.official.bean.Friend;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches my contacts (handed over by the contacts screen) by name or pinyin; a row opens the
 * person's profile.
 */
public class MyContactsSearchActivity extends BaseActivity {

	final List<Friend> searchResults = new ArrayList<Friend>();
	private FriendSearchAdapter adapter;
	private EditText searchEdit;
	private View noResultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_search);
		searchEdit = (EditText) findViewById(R.id.contacts_search_edit);
		searchEdit.addTextChangedListener(new SearchQueryWatcher(this));
		noResultView = findViewById(R.id.contacts_no_result);
		ListView list = (ListView) findViewById(R.id.list_view);
		adapter = new FriendSearchAdapter(this, searchResults);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MyContactsSearchItemClickListener(this));
		list.setOnScrollListener(new MyContactsSearchScrollListener(this));
		findViewById(R.id.contacts_back).setOnClickListener(new SearchBackClickListener(this));
	}

	void searchContacts(String keyword) {
		searchResults.clear();
		searchResults.addAll(matching(CytavoApp.getInstance().friendGroups, keyword));
		adapter.setKeyword(keyword);
		noResultView.setVisibility(keyword.length() > 0 && searchResults.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/** The friends whose name or pinyin holds the keyword; none for a blank one. */
	static List<Friend> matching(List<List<Friend>> groups, String keyword) {
		List<Friend> found = new ArrayList<Friend>();
		for (int i = 0; keyword.length() > 0 && groups != null && i < groups.size(); i++) {
			for (Friend friend : groups.get(i)) {
				if (friend.name.toLowerCase().contains(keyword.toLowerCase())
						|| friend.pinyin != null && friend.pinyin.contains(keyword.toUpperCase())) {
					found.add(friend);
				}
			}
		}
		return found;
	}

	void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				searchEdit.getWindowToken(), 0);
	}
}
