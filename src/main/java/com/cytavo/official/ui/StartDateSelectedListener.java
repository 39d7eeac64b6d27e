/*
 * Applies a scrolled start-date pick to the education edit screen. It shows year, separator, month
 * and suffix, stores the month's start millis in startTime and refreshes the save control.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

class StartDateSelectedListener implements ScrollListener {
    final EducationInfoEditUI activity;
    final String separator;
    final String suffix;

    StartDateSelectedListener(EducationInfoEditUI ui, String separator,
                              String suffix) {
        this.activity = ui;
        this.separator = separator;
        this.suffix = suffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int day, int week) {
        // Month is concatenated as a bare int, so month 3 reads as "3" with no padding; day and
        // week are ignored.
        activity.startDateView.setText(year + separator + month + suffix);
        activity.startTime = DateFormatUtil.getMonthStartMillis(year, month);
        // startTime is assigned before this check, so isUnchanged sees the new pick; add mode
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
