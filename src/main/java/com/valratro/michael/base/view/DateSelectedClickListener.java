/*
 * Click listener that passes the displayed month's time to the calendar's date listener and then
 * calls showDateView. With no listener set, a click does nothing.
 */
package com.valratro.michael.base.view;

import android.view.View;

class DateSelectedClickListener implements View.OnClickListener {
    final CustomCalendarView calendarView;
    DateSelectedClickListener(CustomCalendarView customCalendarView) {
        this.calendarView = customCalendarView;
    }

    @Override
    public void onClick(View v) {

        if (calendarView.dateClickListener != null) {
            calendarView.dateClickListener.onDateClick(calendarView.displayedMonth.getTime());
            calendarView.showDateView(calendarView.context);
        }
    }
}
