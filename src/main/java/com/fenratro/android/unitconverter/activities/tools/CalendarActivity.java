/*
 * Shows today's date under the calendar at start, then rewrites the label each time a day is
 * picked. Both paths go through showDate, so they share one format.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.os.Bundle;
import android.widget.CalendarView;
import android.widget.TextView;

import app.resources.BaseActivity;

import com.fenratro.android.unitconverter.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar that opens on today; the picked date is shown below it.
 */
public class CalendarActivity extends BaseActivity {

    private TextView tvSelectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        setToolbarTitle(R.string.calendar);

        tvSelectedDate = findViewById(R.id.tvSelectedDate);
        CalendarView calendarView = findViewById(R.id.calendarView);
        // getDate gives the shown date in milliseconds, so the label is filled before any pick.
        showDate(calendarView.getDate());
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            // The current time supplies the hour and minute; set replaces only the date fields,
            // which leaves the formatted day unaffected.
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            showDate(picked.getTimeInMillis());
        });
    }

    // The same "dd - MMM - yyyy" form as the app's other dates.
    private void showDate(long millis) {
        tvSelectedDate.setText(new SimpleDateFormat("dd - MMM - yyyy", Locale.getDefault()).format(millis));
    }
}
