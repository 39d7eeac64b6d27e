/*
 * The confirm button handler for deleting a contact. It dismisses the dialog, looks up the friend
 * by the group and child indexes captured when the listener was built, and asks the activity to
 * delete that uid.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.Friend;
import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FriendDeleteClickListener implements View.OnClickListener {
	FriendDeleteClickListener (MyContactsActivity activity, SingleButtonDialog dialog, int groupIndex, int childIndex) {
		this.activity = activity;
		this.dialog = dialog;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		// The dialog is already closed at this point, so a null entry just skips the delete.
		Friend friend = activity.friendGroups.get(groupIndex).get(childIndex);
		if (friend != null)
			activity.deleteFriend(friend.uid);
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyContactsActivity activity;
	final SingleButtonDialog dialog;
	final int groupIndex;
	final int childIndex;
}
