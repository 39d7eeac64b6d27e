/*
 * Copies a date picker's scroll into AddInfoActivity: the chosen year and month appear in
 * startDateView, and that month's start is stored in birthDateMillis.
 */
package com.cytavo.official.ui;

import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

/**
 * Date scroll listener that fills the start date view.
 */
class AddInfoBirthDateListener implements ScrollListener {
    final AddInfoActivity activity;
    final String yearSeparator;
    final String monthSuffix;

    AddInfoBirthDateListener(AddInfoActivity activity, String yearSeparator, String monthSuffix) {
        this.activity = activity;
        this.yearSeparator = yearSeparator;
        this.monthSuffix = monthSuffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int index, int position) {
        // The month is not padded, so year 2015 and month 3 give "2015", yearSeparator, "3" and
        // monthSuffix joined. The index and position arguments are ignored.
        activity.startDateView.setText(year + yearSeparator + month + monthSuffix);
        activity.birthDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
    }
}
