/*
 * Copies a date picker's scroll into AddInfoActivity: the chosen year and month appear in
 * endDateView, and that month's start is stored in endDateMillis.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

/**
 * Date scroll listener that fills the end date view.
 */
class AddInfoEndDateListener implements ScrollListener {
    final AddInfoActivity activity;
    final String yearSeparator;
    final String monthSuffix;

    AddInfoEndDateListener(AddInfoActivity activity, String yearSeparator, String monthSuffix) {
        this.activity = activity;
        this.yearSeparator = yearSeparator;
        this.monthSuffix = monthSuffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int index, int position) {
        // The month is not padded, so year 2018 and month 11 give "2018", yearSeparator, "11" and
        // monthSuffix joined. The index and position are ignored.
        activity.endDateView.setText(year + yearSeparator + month + monthSuffix);
        activity.endDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
    }
}
