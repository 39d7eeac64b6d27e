/*
 * Moves the contact list to the letter touched on the side index and shows that letter in an
 * overlay until the finger lifts.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.RightCharacterListView;

class MyContactsSelectSideBarListener implements RightCharacterListView.CharacterSelectListener {
    final MyContactsSelectActivity activity;

    MyContactsSelectSideBarListener(MyContactsSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCharacterTouched(String letter, int index) {
        if (this.activity.containsLetter(letter)) {
            // The list's header count is added to the letter's position. For example, a letter at
            // position 5 with 1 header selects row 6.
            int position = this.activity.getPositionForLetter(letter) + this.activity.listView.getHeaderViewsCount();
            this.activity.listView.setSelection(position);
        }

        // The overlay shows the letter even when no contact starts with it; the list just stays
        // where it is.
        this.activity.indexLetterView.setText(letter);
        this.activity.indexLetterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCharacterSelected(String letter) {
        // Lifting the finger hides the overlay.
        this.activity.indexLetterView.setVisibility(View.GONE);
    }
}
