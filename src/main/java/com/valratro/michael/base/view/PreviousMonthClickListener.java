/*
 * Click listener that moves the calendar one month back, redraws it and notifies the month
 * listener if one is set.
 */
package com.valratro.michael.base.view;

import android.view.View;

import java.util.Calendar;
import java.util.Locale;

class PreviousMonthClickListener implements View.OnClickListener {
    final CustomCalendarView calendarView;
    PreviousMonthClickListener(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
        calendarView.monthShift--;
        calendarView.displayedMonth = Calendar.getInstance(Locale.getDefault());
        // Rebuilt from today each time, so a shift of -2 shows the month two before the current
        // one.
        calendarView.displayedMonth.add(Calendar.MONTH, calendarView.monthShift);
        calendarView.showMonth(calendarView.displayedMonth);
        if (calendarView.monthChangeListener != null) {
            calendarView.monthChangeListener.onMonthChange(calendarView.displayedMonth.getTime());
        }
    }
}
