/*
 * Copies the date picker into WorkExperienceEditUI: the chosen month appears in endDateView and is
 * stored in endDateMillis, and then addDefine is refreshed.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

/**
 * Scroll listener for the date selection dialog.
 */
class WorkExperienceDateListener implements ScrollListener {
    final WorkExperienceEditUI ui;
    final String yearSeparator;
    final String monthSuffix;

    WorkExperienceDateListener(WorkExperienceEditUI ui, String yearSeparator, String monthSuffix) {
        this.ui = ui;
        this.yearSeparator = yearSeparator;
        this.monthSuffix = monthSuffix;
    }

    @Override
    public void onScrollChanged(int year, int month, int index, int position) {
        // Year 2030 shows date_now and ignores the month. Other years show, for example, 2014 and
        // 9 as "2014" + yearSeparator + "9" + monthSuffix.
        ui.endDateView.setText(year == 2030 ? ui.context.getResources().getString(R.string.date_now)
                : year + yearSeparator + month + monthSuffix);

        if (year == 2030) {
            // For 2030 a fixed constant is stored in place of a computed month start.
            ui.endDateMillis = 1893427200000l;
        } else {
            ui.endDateMillis = DateFormatUtil.getMonthStartMillis(year, month);
        }

        // Mode 0 skips the refresh. Other modes dim addDefine and make it unclickable while
        // isInputIncomplete() is true.
        if (ui.mode != 0) {
            if (ui.isInputIncomplete()) {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white_50));
                ui.addDefine.setClickable(false);
            } else {
                ui.addDefine.setTextColor(ui.getResources().getColor(R.color.white));
                ui.addDefine.setClickable(true);
            }
        }
    }
}
