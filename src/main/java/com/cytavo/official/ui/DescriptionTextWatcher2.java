/*
 * Keeps the education description on one line and reports its length: after each edit it refreshes
 * the save control, turns every newline into a space and passes the trimmed length on.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.lbs.R;

class DescriptionTextWatcher2 implements TextWatcher {
    final EducationInfoEditUI activity;

    DescriptionTextWatcher2(EducationInfoEditUI ui) {
        this.activity = ui;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                              int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                  int arg2, int arg3) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

        // The save-control rule matches the other watchers: it is left alone in add mode, and
        // greyed and unclickable while isUnchanged holds.
        if (activity.editType != 0) {
            if (activity.isUnchanged()) {
                activity.addDefine.setTextColor(activity.getResources().getColor(
                        R.color.white_50));
                activity.addDefine.setClickable(false);
            } else {
                activity.addDefine.setTextColor(activity.getResources().getColor(
                        R.color.white));
                activity.addDefine.setClickable(true);
            }
        }
        int location = 0;
        String aStr = arg0.toString();
        // Each replacement swaps one char for one, so the length read into aStr stays a valid
        // bound; for example "a\nb" becomes "a b".
        while (location < aStr.length()) {
            if (arg0.charAt(location) == '\n') {
                arg0.replace(location, location + 1, " ");
            }
            location++;
        }

        // Trimming drops leading and trailing spaces, including converted newlines, so "  ab "
        // reports 2.
        activity.updateDescriptionCount(arg0.toString().trim().length());
    }
}
