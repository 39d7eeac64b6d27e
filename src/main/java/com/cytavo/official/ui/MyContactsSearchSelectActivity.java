package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;

import com.cytavo.official.bean.Friend;

/**
 * Searches the contacts handed over by the contact picker; the chosen friend goes back under
 * "friend".
 */
public class MyContactsSearchSelectActivity extends ContactsSearchBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpSearch(new MyContactsSearchSelectTextWatcher(this), new MyContactsSearchSelectItemClickListener(this),
				new MyContactsSearchSelectScrollListener(this), new MyContactsSearchSelectCloseListener(this));
	}

	void searchFriends(String keyword) {
		search(keyword);
	}

	void selectFriend(Friend friend) {
		Intent data = new Intent();
		data.putExtra("friend", friend);
		setResult(RESULT_OK, data);
		finish();
	}
}
