/*
 * Builds a month grid out of nested LinearLayouts. showMonth clears every child, then adds a
 * header row, a weekday row and one row per week, styling days from the selectedDays set and
 * currentDay. selectDay and setCurrentDay change that state and then rebuild the whole displayed
 * month, so every styling change goes through showMonth. Clicks go to listener objects constructed
 * with this view, and the vertical scroll offset is saved before each rebuild and restored by a
 * posted runnable.
 */
package com.valratro.michael.base.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.config.ArrayResourceIds;
import app.ui.helper.AppUtils;
import calendar.common.res.CalendarStringIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar: previous and next controls around the month title, the weekday names, and a
 * cell per day. Tapping a day selects or unselects it; selected days and the current day look
 * different.
 */
public class CustomCalendarView extends LinearLayout {
    public interface OnDateClickListener {
        void onDateClick(Date date);
    }

    public interface OnDayClickListener {
        void onDayClick(Date date);
    }

    public interface OnDayLongClickListener {
        void onDayLongClick(Date date);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(Date date);
    }

    Context context;
    /**
     * The month being shown; showMonth works on a clone of what it receives, so this instance
     * keeps its day of month.
     */
    Calendar displayedMonth;
    /**
     * Months between today and the displayed month.
     */
    int monthShift = 0;
    int weekStartDay = Calendar.SUNDAY;
    /**
     * Selected days, with their time stripped.
     */
    Set<Date> selectedDays = new HashSet<>();
    int maxSelectedDays = Integer.MAX_VALUE;
    /**
     * Scroll position kept across a rebuild of the month; CalendarScrollRunnable restores it.
     */
    int pendingScrollState;
    /**
     * showMonth compares it by equality with stripped dates, so it must also be stripped of its
     * time, as the constructor and setCurrentDay do.
     */
    private Date currentDay;
    OnDateClickListener dateClickListener;
    OnDayClickListener dayClickListener;
    OnDayLongClickListener dayLongClickListener;
    OnMonthChangeListener monthChangeListener;

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        displayedMonth = Calendar.getInstance(Locale.getDefault());
        currentDay = AppUtils.stripTime(displayedMonth.getTime());
        showMonth(displayedMonth);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateClickListener = listener;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    public void setOnDayLongClickListener(OnDayLongClickListener listener) {
        dayLongClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    void setScrollState(int scrollY) {
        scrollTo(getScrollX(), scrollY);
    }

    /**
     * Lays out the given month anew.
     */
    public void showMonth(Calendar month) {
        // Read before the children are removed, so the offset of the old layout is the one that
        // gets restored.
        pendingScrollState = getScrollY();
        removeAllViews();
        LinearLayout header = row();
        TextView previous = cell(header, "<");
        previous.setOnClickListener(new PreviousMonthClickListener(this));
        TextView title = cell(header, new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        title.setOnClickListener(new DateSelectedClickListener(this));
        TextView next = cell(header, ">");
        next.setOnClickListener(new NextMonthClickListener(this));

        String[] weekdays = getResources().getStringArray(ArrayResourceIds.weekdays);
        LinearLayout names = row();
        for (int i = 0; i < 7; i++) {
            // The array is read from position weekStartDay - 1 and wraps: with Calendar.MONDAY (2)
            // the positions run 1 to 6 and then 0.
            cell(names, weekdays[(weekStartDay - 1 + i) % 7]);
        }

        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Counts the empty cells before the 1st. If the 1st falls on a Wednesday (4) and weeks
        // start on Sunday (1), (4 - 1 + 7) % 7 gives 3. The + 7 keeps the value non-negative when
        // the 1st falls earlier in the week than weekStartDay.
        int blanks = (day.get(Calendar.DAY_OF_WEEK) - weekStartDay + 7) % 7;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int index = 0; index < blanks + days; index++) {
            // A new week row starts every seventh cell, blanks included, so index 0 always opens
            // the first row and week is never null when used.
            if (index % 7 == 0) {
                week = row();
            }
            LinearLayout container = new LinearLayout(context);
            // Tags carry the cell index, which includes the leading blanks; with 3 blanks the 1st
            // is index 3.
            container.setTag(context.getString(CalendarStringIds.day_of_month_container) + index);
            container.setGravity(Gravity.CENTER);
            week.addView(container, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Blank cells keep an empty container so the following days line up under the right
            // weekday.
            if (index < blanks) {
                continue;
            }
            day.set(Calendar.DAY_OF_MONTH, index - blanks + 1);
            TextView text = new TextView(context);
            text.setTag(context.getString(CalendarStringIds.day_of_month_text) + index);
            text.setText(String.valueOf(index - blanks + 1));
            text.setGravity(Gravity.CENTER);
            Date date = AppUtils.stripTime(day.getTime());
            // A selected day takes the selected style even when it is also the current day; the
            // bold current-day style applies only otherwise.
            if (selectedDays.contains(date)) {
                container.setBackgroundColor(Color.rgb(255, 64, 129));
                text.setTextColor(Color.WHITE);
            } else if (date.equals(currentDay)) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
                container.setBackgroundColor(Color.LTGRAY);
            }
            container.addView(text);
            container.setOnClickListener(new DayClickListener(this));
            container.setOnLongClickListener(new DayLongClickListener(this));
        }
        // Posted to run later on the UI thread, after showMonth returns and the new rows are in
        // place.
        post(new CalendarScrollRunnable(this));
    }

    /**
     * Selects the day, or unselects it when it is selected and keepSelected is false.
     */
    void selectDay(Date date, boolean keepSelected) {
        Date day = AppUtils.stripTime(date);
        // add returns false for a day already in the set. Only then, and only when keepSelected is
        // false, is the day removed, so a second call toggles it off.
        if (!selectedDays.add(day) && !keepSelected) {
            selectedDays.remove(day);
        }
        showMonth(displayedMonth);
    }

    void setCurrentDay(Date date) {
        currentDay = AppUtils.stripTime(date);
        showMonth(displayedMonth);
    }

    /**
     * Lets the user pick another month; the picked one is shown.
     */
    void showDateView(Context context) {
        int year = displayedMonth.get(Calendar.YEAR);
        int month = displayedMonth.get(Calendar.MONTH);
        // The dialog opens on the displayed year, month and day; its listener also gets the year
        // and month as they were when the dialog opened.
        new DatePickerDialog(context, new MonthPickerDateSetListener(this, year, month), year, month,
                displayedMonth.get(Calendar.DAY_OF_MONTH)).show();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(8, 16, 8, 16);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
