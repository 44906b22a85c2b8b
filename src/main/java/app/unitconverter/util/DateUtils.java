package app.unitconverter.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.fenratro.android.unitconverter.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {


    // True when more than 90 seconds passed since the stored timestamp
    public static boolean isRatingPromptDue() {
      long currTimeStamp = AppSettings.companion.getTimestamp();
        if (currTimeStamp > 0) {
            Long seconds = (Calendar.getInstance().getTimeInMillis() - currTimeStamp) / 1000;
            // The stored time is reset only when the prompt is due, so the next prompt needs
            // another 90 seconds.
            if (seconds > 90)
                AppSettings.companion.setTimestamp(Calendar.getInstance().getTimeInMillis());
            return seconds > 90;
        }
        // On a first run after the launch flag is set the prompt is due at once. Otherwise the time is back-dated
        // 90 s, so a call one second later already yields 91 s and is due.
        AppSettings.companion.setTimestamp(AppSettings.companion.getAppLaunched() ? Calendar.getInstance().getTimeInMillis() : Calendar.getInstance().getTimeInMillis() - 90000);
        return AppSettings.companion.getAppLaunched();
    }


    public static String getCurrentDate() {
        String formattedDate = "";
        try {
            final Calendar c = Calendar.getInstance();
            Date date = c.getTime();
            // Written in Locale.US, the pattern and locale that getDateDifference reads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd - MMM - yyyy", Locale.US);
            formattedDate = dateFormat.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    public static String getDateDifference(Context c, String dateStart, String dateStop) {

        String resData;
        try {
            // java.time exists from API 26. Older devices use the manual arithmetic below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                @SuppressLint("SimpleDateFormat")
                DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern("dd - MMM - yyyy").withLocale(Locale.US);
                // Month abbreviations are parsed in Locale.US. Any parse failure throws and yields
                // msg_try_again.
                LocalDate fromDate = LocalDate.parse(dateStart, dateFormat);
                LocalDate toDate = LocalDate.parse(dateStop, dateFormat);
                Period period = Period.between(fromDate, toDate);
                // A stop date before the start makes at least one part negative.
                if (period.getDays() >= 0 && period.getMonths() >= 0 && period.getYears() >= 0) {
                    resData =
                            ("\n" + period.getYears() + " " + c.getString(R.string.years) + ", " + period.getMonths() + " " + c.getString(R.string.months) + ", " +
                                    period.getDays() + " " + c.getString(R.string.days));
                } else {
                    resData = c.getString(R.string.greater_from_date);
                }
            } else {

                @SuppressLint("SimpleDateFormat")
                DateFormat dateFormat = new SimpleDateFormat("dd - MMM - yyyy", Locale.US);
                Date fromDate = null;
                Date toDate = null;

                try {
                    fromDate = dateFormat.parse(dateStart);
                    toDate = dateFormat.parse(dateStop);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar startDate = Calendar.getInstance();
                // A failed parse leaves null, and setTime(null) throws NullPointerException, which
                // the outer catch turns into msg_try_again.
                startDate.setTime(fromDate);
                Calendar endDate = Calendar.getInstance();
                endDate.setTime(toDate);

                int date1 = startDate.get(Calendar.DATE);
                int month1 = startDate.get(Calendar.MONTH);
                int year1 = startDate.get(Calendar.YEAR);

                int date2 = endDate.get(Calendar.DATE);
                int month2 = endDate.get(Calendar.MONTH);
                int year2 = endDate.get(Calendar.YEAR);
                int y = year2 - year1, m, d, borrowedMonthDays;
                // Calendar months are 0-based. An earlier end month borrows 12 months from the
                // year.
                if (month2 >= month1) {
                    m = month2 - month1;
                } else {
                    m = 12 + month2 - month1;
                    y--;
                }
                if (date2 >= date1) {
                    d = date2 - date1;
                } else {
                    // Borrow the length of the month before the end month
                    borrowedMonthDays = 31;
                    // This equals the end month; the lines below step back to the month before it.
                    int mon = (month1 + m) % 12;
                    if (mon == 0) {
                        mon = 11;
                    } else {
                        mon -= 1;
                    }

                    // Indices 1, 3, 5, 8 and 10 are February, April, June, September and November.
                    // February falls in the end year, as the end month is then March.
                    switch (mon) {
                        case 1:
                            borrowedMonthDays = new GregorianCalendar().isLeapYear(year2) ? 29 : 28;
                            break;

                        case 3:
                        case 5:
                        case 8:
                        case 10:
                            borrowedMonthDays = 30;
                    }
                    // The days left in that month from the start day (none when the start day is
                    // past its end), plus the end day. Example: day 25 of month 0 to day 10 of
                    // month 3 gives y 0 and m 3, borrows 31 for month 2, so d = 31 - 25 + 10 = 16
                    // and m becomes 2.
                    d = Math.max(borrowedMonthDays - date1, 0) + date2;
                    if (m == 0) {
                        y--;
                        m = 11;
                    } else {
                        m--;
                    }
                }

                // Checked after borrowing, so a negative year marks a stop date before the start.
                if (d >= 0 && m >= 0 && y >= 0) {
                    resData =
                            ("\n" + y + " " + c.getString(R.string.years) + ", " + m + " " + c.getString(R.string.months) + ", " + d + " " + c.getString(R.string.days));
                } else {
                    resData = c.getString(R.string.greater_from_date);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            resData = c.getString(R.string.msg_try_again);
        }


        return resData;
    }


    public static boolean isPremiumUser(Context c) {
        return false;
    }

    /**
     * False until IS_IMPERIAL_SYSTEM has been saved as true.
     */
    public static boolean isImperialSystem(Context c) {
        return PrefsHelper.getBoolean(c, "IS_IMPERIAL_SYSTEM", false);
    }
}
