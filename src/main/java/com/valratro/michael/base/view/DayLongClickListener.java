/*
 * Long-click listener for a calendar day cell. It does the same lookup and selection as
 * DayClickListener but without the selection limit, then notifies the long-click listener.
 */
package com.valratro.michael.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import calendar.common.res.CalendarStringIds;

import java.util.Calendar;

class DayLongClickListener implements View.OnLongClickListener {
    final CustomCalendarView calendarView;
    DayLongClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public boolean onLongClick(View v) {
        String index;
        // Stripping the container prefix from the tag leaves the index shared by the cell and its
        // day text.
        String dayOfMonthContainer = (String) ((ViewGroup) v).getTag();
        index = dayOfMonthContainer.substring(calendarView.context.getString(CalendarStringIds.day_of_month_container).length(), dayOfMonthContainer.length());

        TextView tv = (TextView) v.findViewWithTag(calendarView.context.getString(CalendarStringIds.day_of_month_text) + index);

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(calendarView.weekStartDay);
        calendar.setTime(calendarView.displayedMonth.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tv.getText().toString()));


        calendarView.selectDay(calendar.getTime(), false);
        calendarView.setCurrentDay(calendarView.displayedMonth.getTime());

        if (calendarView.dayLongClickListener != null) {
            calendarView.dayLongClickListener.onDayLongClick(calendar.getTime());
        }
        // Returning false leaves the event unconsumed, so the view's click handling still runs on
        // release.
        return false;
    }
}
