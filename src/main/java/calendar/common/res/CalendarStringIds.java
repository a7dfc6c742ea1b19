package calendar.common.res;

import com.chatinsite.qro.R;

/**
 * String resource ids of the calendar view, aliased from the generated R.
 */
public final class CalendarStringIds {
    public static final int day_of_month_container = R.string.day_of_month_container;
    public static final int day_of_month_text = R.string.day_of_month_text;

    private CalendarStringIds() {
    }
}
