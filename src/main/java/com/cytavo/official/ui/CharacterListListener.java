/*
 * Links the side letter index to the contacts list. Touching a letter jumps to that letter's
 * group, if one exists, and shows the letter in an overlay. The overlay is hidden again once a
 * letter is selected.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.RightCharacterListView;

class CharacterListListener implements RightCharacterListView.CharacterSelectListener {

	CharacterListListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCharacterTouched(String s, int position) {
		if (activity.hasGroup(s)) {
			int groupPosition = activity.getGroupPosition(s);
			// Header rows count as list positions, so they are added to the group position. For
			// example, group position 3 with one header selects row 4.
			final int selection = groupPosition + activity.friendListView.getHeaderViewsCount();
			activity.friendListView.setSelection(selection);
		}

		activity.overlayText.setText(s);
		activity.overlayText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCharacterSelected(String character) {
		activity.overlayText.setVisibility(View.GONE);
	}
	
	final MyContactsActivity activity;
}
