/*
 * Runs a new friend search on each edit of the select screen's search box.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

class MyContactsSearchSelectTextWatcher implements TextWatcher {
    final MyContactsSearchSelectActivity activity;

    MyContactsSearchSelectTextWatcher(MyContactsSearchSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The keyword is trimmed first, so "  ann " searches "ann" and a box holding only spaces
        // sends an empty string. The search runs per keystroke, not after typing ends.
        String keyword = text.toString().trim();
        this.activity.searchFriends(keyword);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
