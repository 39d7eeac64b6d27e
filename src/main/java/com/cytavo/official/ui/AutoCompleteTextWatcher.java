/*
 * After each edit of the auto-complete field, refreshes the look and clickability of the save
 * control, notifies the suggestion adapter and schedules AutoCompleteDropdownRunnable to resize
 * the dropdown.
 */
package com.cytavo.official.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytavo.lbs.R;

class AutoCompleteTextWatcher implements TextWatcher {
    final EducationInfoEditUI activity;

    AutoCompleteTextWatcher(EducationInfoEditUI ui) {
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
        // In add mode (editType 0) the save control is left alone; otherwise it is greyed with
        // white_50 and made unclickable while isUnchanged reports no difference.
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
        activity.suggestAdapter.notifyDataSetChanged();
        // The resize runs 100 ms later on the activity handler and reads the adapter count at that
        // time.
        activity.handler.postDelayed(new AutoCompleteDropdownRunnable(this), 100);
    }
}
