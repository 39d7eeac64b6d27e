/*
 * Lets the user pick a year and month, and optionally a day, on scrolling wheels, with an optional
 * date_now entry at the end of the year list. Wheel items are text labels: years carry a year unit
 * and months a month unit. The numeric year and month are recovered by parsing each label without
 * its last character. The show methods pick starting indices through selectIndices, fill the day
 * list from the parsed year and month via buildDays, and bind the OK and cancel listeners. Once
 * setOptions registers this dialog as a change listener, onChanged keeps those values and the day
 * list in step with the wheels.
 */
package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.WheelTextAdapter;
import com.cytavo.official.util.LayoutListener;
import com.cytavo.official.util.ScrollListener;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.wheelview.WheelChangeListener;
import com.cytavo.official.widget.wheelview.WheelView;
import com.cytavo.official.widget.wheelview.WheelViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class WheelDatePickerDialog extends Dialog implements WheelChangeListener {

    private TextView titleView;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    private Button okButton;
    private Button cancelButton;

    private String yearUnit;
    private String monthUnit;
    private View contentView;
    private Context context;
    /**
     * Labels shown on the year wheel. When withNow is set, setOptions appends the date_now entry
     * as the last element, and onChanged tests for it by position.
     */
    ArrayList<String> years;
    ArrayList<String> months;

    ArrayList<String> days;
    LayoutListener dayCallback;
    ScrollListener dateCallback;

    boolean withNow;
    String yearText;
    String monthText;
    String dayText;
    private Calendar calendar;

    /**
     * Numeric year and month parsed from the selected labels, with month counted from 1. buildDays
     * reads both.
     */
    int year;
    int month;
    int day;
    boolean withDay;
    // Index value that leaves the wheel without an adapter
    private final int noSelection = -100;

    private Window window = null;

    /**
     * Anchors the window to the bottom edge at full width and content height, using the
     * RegDialogAnimation animations.
     */
    private void configureWindow() {

        window = this.getWindow();
        window.setWindowAnimations(R.style.RegDialogAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        wl.gravity = Gravity.BOTTOM;

        window.setAttributes(wl);
    }

    public WheelView getYearWheel() {
        return yearWheel;
    }

    public WheelView getMonthWheel() {
        return monthWheel;
    }

    /**
     * The layout is inflated here but attached only by show(), showForDate or showForDay. The unit
     * strings must be loaded before initData, which appends them to every label.
     */
    public WheelDatePickerDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        LayoutInflater inflater = getLayoutInflater();
        this.contentView = inflater.inflate(R.layout.dialog_date_picker_view, null);
        this.titleView = (TextView) contentView.findViewById(R.id.tv_title);
        this.yearWheel = (WheelView) contentView.findViewById(R.id.firstWheelView);
        this.monthWheel = (WheelView) contentView.findViewById(R.id.secondWheelView);
        this.dayWheel = (WheelView) contentView.findViewById(R.id.thirdWheelView);
        this.okButton = (Button) contentView.findViewById(R.id.btnOk);
        this.cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        yearUnit = this.context.getResources().getString(R.string.reg_time_to_school_year);
        monthUnit = this.context.getString(R.string.reg_time_to_school_month);

        initData();
    }

    public void setTitleText(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Any earlier date_now entry is removed first, so repeated calls do not add it twice. Because
     * setYearRange builds a fresh list without the entry, call setYearRange before this method.
     */
    public void setOptions(boolean withDay, boolean withNow) {
        this.withDay = withDay;
        this.withNow = withNow;
        if (years.contains(context.getResources().getString(R.string.date_now))) {
            years.remove(context.getResources().getString(R.string.date_now));
        }
        if (withNow) {
            this.yearWheel.addChangingListener(this);
            years.add(context.getResources().getString(R.string.date_now));
        }
        // With days enabled, both the year and month wheels report changes so that the day list
        // can be rebuilt.
        if (withDay) {
            this.dayWheel.setVisibility(View.VISIBLE);
            this.monthWheel.addChangingListener(this);
            this.yearWheel.addChangingListener(this);
        }
    }

    /**
     * Both ends are included, so start S and end S + 2 give three labels, while start greater than
     * end gives an empty list. The wheel sees the new list only after refreshWheels, which
     * selectIndices calls.
     */
    public void setYearRange(int start, int end) {
        if (years != null) {
            years.clear();
        }
        years = new ArrayList<String>();
        for (int i = start; i <= end; i++) {
            years.add(i + yearUnit);
        }
    }

    /**
     * Builds 45 year labels ending at the current year, Y - 44 through Y, and 12 month labels from
     * 1 to 12, each number followed by its unit.
     */
    public void initData() {
        int defaultEnd = Calendar.getInstance().get(Calendar.YEAR);
        int defaultStart = defaultEnd - 44;
        years = new ArrayList<String>();
        for (int i = 0; i <= 44; i++) {
            years.add((defaultStart + i) + yearUnit);
        }

        months = new ArrayList<String>();
        for (int i = 0; i < 12; i++) {
            months.add((i + 1) + monthUnit);
        }
    }

    public void refreshWheels() {
        // New adapters are built from the current lists, so changes to years or months reach the
        // wheels only when this runs.
        this.yearWheel.setViewAdapter(new WheelTextAdapter(context, years, 4));
        this.yearWheel.setVisibleItems(5);
        this.monthWheel.setViewAdapter(new WheelTextAdapter(context, months, 4));
        this.monthWheel.setVisibleItems(5);
    }

    public void selectIndices(int yearIndex, int monthIndex) {
        refreshWheels();
        // An index of -1 selects the first item. For the month wheel, noSelection removes the
        // adapter instead of selecting. Any other index goes to the wheel unchanged.
        if (yearIndex == -1) {
            yearWheel.setCurrentItem(0);
        } else {
            yearWheel.setCurrentItem(yearIndex);
        }
        if (monthIndex == -1) {
            monthWheel.setCurrentItem(0);
        } else if (monthIndex == noSelection) {
            monthWheel.setViewAdapter((WheelViewAdapter) null);
        } else {
            monthWheel.setCurrentItem(monthIndex);
        }
    }

    // An index equal to the list size means no entry matched
    public int[] findIndices(int year, int month) {
        // Matching is by substring, and the first label that contains the number's digits wins.
        // For example, month 2 matches the label at index 1, which comes before the label for 12.
        int yearIndex = years.size();
        int monthIndex = 0;
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).contains(String.valueOf(year))) {
                yearIndex = i;
                break;
            }
        }

        monthIndex = months.size();
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).contains(String.valueOf(month))) {
                monthIndex = i;
                break;
            }
        }
        return new int[] { yearIndex, monthIndex };
    }

    public int[] getTodayIndices() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to compare against the month labels, which
        // start at 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int yearIndex = years.size();
        int monthIndex = 0;
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).contains(String.valueOf(year))) {
                yearIndex = i;
                break;
            }
        }

        monthIndex = months.size();
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).contains(String.valueOf(month))) {
                monthIndex = i;
                break;
            }
        }
        return new int[] { yearIndex, monthIndex };
    }

    public int getTodayDayIndex() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Needs days to have been built by buildDays. For example, on day 3 the first label
        // containing "3" is at index 2, ahead of the label for 13.
        int dayIndex = days.size();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).contains(String.valueOf(day))) {
                dayIndex = i;
                break;
            }
        }
        return dayIndex;
    }

    /**
     * Sets the callback and starting selection and attaches the content, but does not show the
     * dialog; the returned array copies the year and month indices. For example, with the default
     * list, year Y - 2 gives year index 42.
     */
    public int[] showForDate(ScrollListener callback, int year, int month) {
        dateCallback = callback;
        int[] indices = findIndices(year, month);

        selectIndices(indices[0], indices[1]);
        yearText = years.get(yearWheel.getCurrentItem());
        // When withNow is set and the selected year label equals the fixed literal checked here,
        // the year and month are left unparsed and the day wheel is cleared.
        if (withNow && "至今".equals(yearText)) {
            dayWheel.setViewAdapter((WheelViewAdapter) null);
        } else {
            monthText = months.get(monthWheel.getCurrentItem());
            // The label's last character is dropped before parsing, so the number is recovered
            // only when the unit is one character long.
            this.year = TextUtil.parseIntSafe(yearText.substring(0, yearText.length() - 1));
            this.month = TextUtil.parseIntSafe(monthText.substring(0, monthText.length() - 1));
        }
        bindButtons();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        return new int[] { indices[0], indices[1] };
    }

    public int[] showForDay(LayoutListener callback) {
        dayCallback = callback;
        // Starts at today: today's year and month pick the wheel items, and after the day list is
        // built, today's day is looked up in it.
        int[] indices = getTodayIndices();

        selectIndices(indices[0], indices[1]);
        yearText = years.get(yearWheel.getCurrentItem());
        int dayIndex = 0;
        if (withNow && "至今".equals(yearText)) {
            dayWheel.setViewAdapter((WheelViewAdapter) null);
        } else {
            monthText = months.get(monthWheel.getCurrentItem());
            year = TextUtil.parseIntSafe(yearText.substring(0, yearText.length() - 1));
            month = TextUtil.parseIntSafe(monthText.substring(0, monthText.length() - 1));
            days = buildDays();
            this.dayWheel.setViewAdapter(new WheelTextAdapter(context, days, 4));
            this.dayWheel.setVisibleItems(5);
            dayIndex = getTodayDayIndex();
            if (dayIndex == -1) {
                this.dayWheel.setCurrentItem(0);
            } else {
                this.dayWheel.setCurrentItem(dayIndex);
            }
        }
        bindButtons();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        // dayIndex stays 0 when the fixed year label is selected, because no day list is built
        // then.
        return new int[] { indices[0], indices[1], dayIndex };
    }

    /**
     * Works like showForDay but with caller-chosen indices, and it shows the dialog itself through
     * show().
     */
    public void showForDayWithSelection(LayoutListener callback, int yearIndex, int monthIndex,
            int dayIndex) {
        dayCallback = callback;
        selectIndices(yearIndex, monthIndex);
        yearText = years.get(yearWheel.getCurrentItem());
        if (withNow && "至今".equals(yearText)) {
            dayWheel.setViewAdapter((WheelViewAdapter) null);
        } else {
            monthText = months.get(monthWheel.getCurrentItem());
            year = TextUtil.parseIntSafe(yearText.substring(0, yearText.length() - 1));
            month = TextUtil.parseIntSafe(monthText.substring(0, monthText.length() - 1));
            days = buildDays();
            this.dayWheel.setViewAdapter(new WheelTextAdapter(context, days, 4));
            this.dayWheel.setVisibleItems(5);
            if (dayIndex == -1) {
                this.dayWheel.setCurrentItem(0);
            } else {
                this.dayWheel.setCurrentItem(dayIndex);
            }
        }

        show();
    }

    /**
     * Sets only the callback and the selection before show(); year, month and the day list are not
     * recomputed here.
     */
    public void showDateOnly(ScrollListener callback, int yearIndex, int monthIndex) {
        dateCallback = callback;
        selectIndices(yearIndex, monthIndex);
        show();
    }

    /**
     * Calls the platform show directly and skips bindButtons and setContentView, so a method that
     * attaches the content must have run first.
     */
    public void showSelected(int yearIndex, int monthIndex) {
        selectIndices(yearIndex, monthIndex);
        super.show();
    }

    /**
     * Also shows directly. noSelection clears the day wheel, and the day list is not rebuilt, so
     * it reflects the last buildDays call.
     */
    public void showWithDayIndex(int yearIndex, int monthIndex, int dayIndex) {
        selectIndices(yearIndex, monthIndex);
        if (dayIndex == -1) {
            this.dayWheel.setCurrentItem(0);
        } else if (dayIndex == noSelection) {
            dayWheel.setViewAdapter((WheelViewAdapter) null);
        } else {
            dayWheel.setCurrentItem(dayIndex);
        }
        super.show();
    }

    /**
     * New listener objects are created on each call and replace the previous ones.
     */
    public void bindButtons() {
        this.okButton.setOnClickListener(new DateOkClickListener(this));
        this.cancelButton.setOnClickListener(new DateCancelClickListener(this));
    }

    @Override
    public void show() {
        // Every show through this method re-attaches the content view and the button listeners;
        // showSelected and showWithDayIndex bypass this step.
        bindButtons();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        super.show();
    }

    public ArrayList<String> buildDays() {
        ArrayList<String> days = new ArrayList<String>();
        // The Calendar is reused across calls. The day is set to 1 before the year and month,
        // so a 31st does not roll February into March.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        // Subtracting one converts to Calendar's months, which count from 0. For example, month =
        // 2 gives 28 or 29 day labels, depending on the year.
        calendar.set(Calendar.MONTH, month - 1);
        int daysCount = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < daysCount; i++) {
            days.add(String.valueOf(i + 1) + "日");
        }
        return days;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.firstWheelView:
                // With withNow set, selecting the last year item is treated as the date_now entry.
                // The days are cleared, the month and day wheels lose their adapters, and the
                // method returns before rebuilding days.
                if (withNow && yearWheel.getCurrentItem() == years.size() - 1) {
                    if (withDay) {
                        if (days != null) {
                            days.clear();
                        }
                        dayWheel.setViewAdapter((WheelViewAdapter) null);
                    }
                    monthWheel.setViewAdapter((WheelViewAdapter) null);
                    return;
                } else {
                    yearText = years.get(yearWheel.getCurrentItem());
                    year = TextUtil.parseIntSafe(yearText.substring(0, yearText.length() - 1));
                }

                // Restores the month wheel if an earlier pick of the date_now entry removed its
                // adapter.
                if (monthWheel.getViewAdapter() == null) {
                    monthWheel.setViewAdapter(new WheelTextAdapter(context, months, 4));
                }
                break;

            case R.id.secondWheelView:
                monthText = months.get(monthWheel.getCurrentItem());
                month = TextUtil.parseIntSafe(monthText.substring(0, monthText.length() - 1));
                break;

            default:
                break;
        }
        if (withDay) {
            days = buildDays();
            this.dayWheel.setViewAdapter(new WheelTextAdapter(context, days, 4));
            this.dayWheel.setVisibleItems(5);
            // Any year or month change rebuilds the day list and resets the day to the first item.
            // For example, moving from a 31-day month to February in a non-leap year leaves 28
            // labels with index 0 selected.
            this.dayWheel.setCurrentItem(0);
        }
    }
}
