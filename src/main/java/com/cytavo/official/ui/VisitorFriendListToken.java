/*
 * Captures the generic type ArrayList<Friend> as a Gson TypeToken, so a JSON array can be read
 * into Friend objects.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Friend;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class VisitorFriendListToken extends TypeToken<ArrayList<Friend>> {
	final MyVisitorActivity activity;

	VisitorFriendListToken(final MyVisitorActivity activity) {
		this.activity = activity;
	}

}
