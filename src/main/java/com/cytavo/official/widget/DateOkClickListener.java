/*
 * Reads the picker's year, month and day wheels, turns the selected labels into numbers, and
 * passes them with the wheel indexes to each callback that is set, dateCallback before
 * dayCallback, then dismisses the dialog.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Hands the picked date to the dialog's callback and closes it. The "until now" entry gives year
 * 2030, month 1.
 */
class DateOkClickListener implements View.OnClickListener {
    final WheelDatePickerDialog dialog;

    DateOkClickListener(WheelDatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int yearIndex = dialog.yearWheel.getCurrentItem();
        int monthIndex = dialog.monthWheel.getCurrentItem();
        String yearText = dialog.years.get(yearIndex);
        int year;
        int month;
        // The now label is matched only when the picker was built withNow; the month label is then
        // not read, though monthIndex is still reported.
        if (dialog.withNow && yearText.equals(dialog.getContext().getString(R.string.date_now))) {
            year = 2030;
            month = 1;
        } else {
            String monthText = dialog.months.get(monthIndex);
            // The last character of each label is cut off before parsing, so the digits 2015
            // followed by one unit character give 2015.
            year = TextUtil.parseIntSafe(yearText.substring(0, yearText.length() - 1));
            month = TextUtil.parseIntSafe(monthText.substring(0, monthText.length() - 1));
        }
        if (dialog.dateCallback != null) {
            dialog.dateCallback.onScrollChanged(year, month, yearIndex, monthIndex);
        }
        if (dialog.dayCallback != null) {
            int dayIndex = dialog.dayWheel.getCurrentItem();
            // Day stays 0 when the day list is missing or the wheel index lies past its end.
            int day = 0;
            if (dialog.days != null && dayIndex < dialog.days.size()) {
                String dayText = dialog.days.get(dayIndex);
                day = TextUtil.parseIntSafe(dayText.substring(0, dayText.length() - 1));
            }
            dialog.dayCallback.onBoundsChanged(year, month, day, yearIndex, monthIndex, dayIndex);
        }
        // Dismissed after the callbacks, so they run while the dialog still shows.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
