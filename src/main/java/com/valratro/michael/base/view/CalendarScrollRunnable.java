/*
 * Runnable that sets the calendar view's scroll state to the pendingScrollState it holds when run,
 * not when created.
 */
package com.valratro.michael.base.view;

class CalendarScrollRunnable implements Runnable {
    final CustomCalendarView calendarView;

    CalendarScrollRunnable(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }
    @Override
    public void run() {

        calendarView.setScrollState(calendarView.pendingScrollState);
    }
}
