/*
 * Applies a scrolled end-date pick to the education edit screen. It shows the pick as year,
 * separator, month and suffix, stores the month's start in endTime and refreshes the save control.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

class EndDateSelectedListener implements ScrollListener {
    final EducationInfoEditUI activity;
    final String separator;
    final String suffix;

    EndDateSelectedListener(EducationInfoEditUI ui, String separator,
                            String suffix) {
        this.activity = ui;
        this.separator = separator;
        this.suffix = suffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int day, int week) {
        // Month is appended as a plain int, so a single-digit month has no leading zero; day and
        // week are ignored.
        activity.endDateView.setText(year + separator + month + suffix);
        activity.endTime = DateFormatUtil.getMonthStartMillis(year, month);
        // endTime is set before this check, so isUnchanged compares the new value; add mode
        // (editType 0) skips the check.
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
    }
}
