/*
 * On each picker scroll change, writes the picked date into WorkExperienceEditUI's date text and
 * stores its month-start time in dateMillis. Outside mode 0, it also enables or disables the
 * addDefine control according to the activity's date range check.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.ScrollListener;

class RegionPickerListener implements ScrollListener {

    final WorkExperienceEditUI activity;
    final String year;
    final String month;

    RegionPickerListener(WorkExperienceEditUI activity, String year, String month) {
        this.activity = activity;
        this.year = year;
        this.month = month;
    }

    @Override
    public void onScrollChanged(int v, int deltaY, int oldY, int range) {
        // v and deltaY serve as the year and month numbers, each followed by its suffix field;
        // v=2015 and deltaY=3 give 2015 + year + 3 + month.
        activity.dateText.setText(v + year
                + deltaY + month);
        activity.dateMillis = DateFormatUtil.getMonthStartMillis(
                v,
                deltaY);
        // In mode 0 the addDefine control is left exactly as it was.
        if (activity.mode != 0) {
            if(activity.isDateRangeInvalid()){
                activity.addDefine.setTextColor(activity.getResources().getColor(R.color.white_50));
                activity.addDefine.setClickable(false);
            }else{
                activity.addDefine.setTextColor(activity.getResources().getColor(R.color.white));
                activity.addDefine.setClickable(true);
            }
        }

    }

}
