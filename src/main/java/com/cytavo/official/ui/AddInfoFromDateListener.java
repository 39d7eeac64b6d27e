/*
 * Copies a date picker's scroll into AddInfoActivity's endDateView and fromDateMillis, and treats
 * year 2030 as a special value.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

/**
 * Date scroll listener that fills the end date view, with 2030 meaning "now".
 */
class AddInfoFromDateListener implements ScrollListener {
    final AddInfoActivity activity;
    final String yearSeparator;
    final String monthSuffix;

    AddInfoFromDateListener(AddInfoActivity activity, String yearSeparator, String monthSuffix) {
        this.activity = activity;
        this.yearSeparator = yearSeparator;
        this.monthSuffix = monthSuffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int index, int position) {
        // Year 2030 shows the date_now string and ignores the month. Any other year shows year,
        // separator, month and suffix, so 2016 and 7 give "2016" + yearSeparator + "7" +
        // monthSuffix.
        activity.endDateView.setText(year == 2030 ? activity.mContext.getResources().getString(R.string.date_now) : year
                + yearSeparator + month + monthSuffix);

        if (year == 2030) {
            // For 2030 a fixed constant is stored in place of a computed month start.
            activity.fromDateMillis = 1893427200000l;
        } else {
            activity.fromDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
        }
    }
}
