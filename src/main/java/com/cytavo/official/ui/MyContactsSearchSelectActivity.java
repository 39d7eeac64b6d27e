package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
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
 * Searches the contacts handed over by the contact picker; the chosen friend goes back under
 * "friend".
 */
public class MyContactsSearchSelectActivity extends BaseActivity {

	final List<Friend> searchResults = new ArrayList<Friend>();
	private FriendSearchAdapter adapter;
	private EditText searchEdit;
	private View noResultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_search);
		searchEdit = (EditText) findViewById(R.id.contacts_search_edit);
		searchEdit.addTextChangedListener(new MyContactsSearchSelectTextWatcher(this));
		noResultView = findViewById(R.id.contacts_no_result);
		ListView list = (ListView) findViewById(R.id.list_view);
		adapter = new FriendSearchAdapter(this, searchResults);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MyContactsSearchSelectItemClickListener(this));
		list.setOnScrollListener(new MyContactsSearchSelectScrollListener(this));
		findViewById(R.id.contacts_back).setOnClickListener(new MyContactsSearchSelectCloseListener(this));
	}

	void searchFriends(String keyword) {
		searchResults.clear();
		searchResults.addAll(MyContactsSearchActivity.matching(CytavoApp.getInstance().friendGroups, keyword));
		adapter.setKeyword(keyword);
		noResultView.setVisibility(keyword.length() > 0 && searchResults.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void selectFriend(Friend friend) {
		Intent data = new Intent();
		data.putExtra("friend", friend);
		setResult(RESULT_OK, data);
		finish();
	}

	void hideKeyboard() {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				searchEdit.getWindowToken(), 0);
	}
}
