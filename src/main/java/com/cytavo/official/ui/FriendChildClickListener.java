/*
 * Opens a friend's profile web page when a contact row is tapped. The friend's uid, as a string,
 * is compared with the logged-in account. A match opens the own-profile address; otherwise the uid
 * is appended to the profile address. Both cases open without a share button.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.Friend;

class FriendChildClickListener implements ExpandableListView.OnChildClickListener {

	FriendChildClickListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		
        Friend friend = activity.friendGroups.get(groupPosition).get(childPosition);
		if (friend != null) {
			if (CytavoApp.getInstance().getAccount().equals(String.valueOf(friend.uid))) {
				Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
				intent.putExtra("url", "http://m.jobsite.example/profile/mine");
				intent.putExtra("hasShareBtn", false);
				activity.mContext.startActivity(intent);
			} else {
				Intent intent = new Intent(activity.mContext, ProfileWebViewActivity.class);
				intent.putExtra("url", "http://m.jobsite.example/profile/"+friend.uid);
				intent.putExtra("hasShareBtn", false);
				activity.mContext.startActivity(intent);
			}
		}
        // Returns false whether or not a page was opened.
        return false;
	}

	final MyContactsActivity activity;
}
