/*
 * Links the side letter index to the contact list. Touching a letter scrolls to that section if
 * one exists and shows the letter in an overlay, which is hidden once a letter is selected.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.RightCharacterListView;

class CharacterIndexListener implements RightCharacterListView.CharacterSelectListener {
  @Override
  public void onCharacterTouched(String curIndex, int index) {
    if (activity.containsSection(curIndex)) {
      int position = activity.getSectionPosition(curIndex);
      // Header views come before the data rows, so their count is added to land on the section's
      // row.
      position += activity.contactListView.getHeaderViewsCount();
      activity.contactListView.setSelection(position);
    }

    activity.indexLetterView.setText(curIndex);
    activity.indexLetterView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCharacterSelected(String selectedIndex) {
    activity.indexLetterView.setVisibility(View.GONE);
  }

  CharacterIndexListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}
