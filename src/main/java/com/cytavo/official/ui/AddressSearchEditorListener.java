/*
 * Handles the keyboard action key on the address search field. On the search action it hides the
 * soft keyboard and moves the cursor to the end of the trimmed text; any other action does
 * nothing.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class AddressSearchEditorListener implements TextView.OnEditorActionListener {
    final LbsCommonAddressActivity activity;

    AddressSearchEditorListener(LbsCommonAddressActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {

            case EditorInfo.IME_ACTION_SEARCH:

                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }

                String str = activity.searchEditText.getText().toString().trim();
                // The cursor goes to the trimmed length, so it can land before trailing spaces.
                // For example, "park  " puts it at 4.
                activity.searchEditText.setSelection(str.length());

                break;

            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false;
    }
}
