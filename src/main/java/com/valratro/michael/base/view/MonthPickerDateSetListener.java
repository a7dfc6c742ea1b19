package com.valratro.michael.base.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class MonthPickerDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CustomCalendarView calendarView;
    final int startYear,startMonth;
    MonthPickerDateSetListener(CustomCalendarView customCalendarView,int startYear,int startMonth) {
        this.calendarView = customCalendarView;
        this.startYear=startYear;
        this.startMonth=startMonth;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Months are zero-based. A start of month 10 in year Y and a pick of month 2 in year Y+1
        // give 1*12 + (2-10) = 4. The shift counts from today, so it grows by that number.
        int numberOfMonths = (((year - startYear) * 12) + (monthOfYear - startMonth));
        calendarView.monthShift+=numberOfMonths;
        calendarView.displayedMonth.add(Calendar.MONTH, numberOfMonths);
        calendarView.showMonth(calendarView.displayedMonth);
        if (calendarView.monthChangeListener != null) {
            calendarView.monthChangeListener.onMonthChange(calendarView.displayedMonth.getTime());
        }
    }
}
