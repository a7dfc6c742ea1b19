/*
 * Click listener for one calendar day cell. It reads the day number shown in the cell, builds that
 * date in the displayed month, selects it and notifies the day listener.
 */
package com.valratro.michael.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.helper.AppUtils;
import calendar.common.res.CalendarStringIds;

import java.util.Calendar;

class DayClickListener implements View.OnClickListener {
    final CustomCalendarView calendarView;
    DayClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
        String index;
        // The cell's tag is the container prefix plus an index. Cutting off the prefix leaves the
        // index, which also names the cell's day text view.
        String dayOfMonthContainer = (String) ((ViewGroup) v).getTag();
        index = dayOfMonthContainer.substring(calendarView.context.getString(CalendarStringIds.day_of_month_container).length(), dayOfMonthContainer.length());

        TextView tv = (TextView) v.findViewWithTag(calendarView.context.getString(CalendarStringIds.day_of_month_text) + index);

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(calendarView.weekStartDay);
        calendar.setTime(calendarView.displayedMonth.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(tv.getText().toString()));

        // At the selection limit, only a day that is already selected may be clicked. The
        // comparison uses the date with its time stripped.
        if (calendarView.selectedDays.size()>=calendarView.maxSelectedDays){
            if (!calendarView.selectedDays.contains(AppUtils.stripTime(calendar.getTime()) )) return;
        }

        calendarView.selectDay(calendar.getTime(), false);
        calendarView.setCurrentDay(calendarView.displayedMonth.getTime());

        if (calendarView.dayClickListener != null) {
            calendarView.dayClickListener.onDayClick(calendar.getTime());
        }
    }
}
