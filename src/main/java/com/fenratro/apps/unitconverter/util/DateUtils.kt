/*
 * Builds an identifier for the current day and formats a count of hundredths of seconds as a
 * two-digit mm:ss:hh string.
 */
package com.fenratro.apps.unitconverter.util

import java.text.SimpleDateFormat

class DateUtils {
    companion object {
        var TAG = "DATE_UTILS"

        fun getDayID(): String {
            val currentTime = System.currentTimeMillis()

            // The formatter uses the default locale and time zone, so the month text and the day
            // boundary follow device settings.
            val dayFormat = SimpleDateFormat("dd-MMM-yyyy")
            return dayFormat.format(currentTime)
        }


        /**
         * convert number of hundredths of seconds to an mm:ss:hh display
         */
        @JvmStatic
        fun toDisplayString(timeHundreds: Int): CharSequence {

            val hundredthsTexts = arrayOfNulls<String>(2)
            val hundredthsString = Integer.toString(timeHundreds % 100)
            // Slot 0 holds the zero-padded form; indexing by length minus one picks it only when
            // the remainder has one digit.
            hundredthsTexts[0] = "0$hundredthsString"
            hundredthsTexts[1] = hundredthsString
            var seconds = timeHundreds / 100
            val secpart = seconds % 60
            val minutes = seconds / 60
            // Minutes wrap at 60 and hours are dropped: 372050 gives 3720 seconds, secpart 0,
            // minutes 62, minpart 2, so the result is 02:00:50.
            val minpart = minutes % 60
            val secString = Integer.toString(secpart / 10) + Integer.toString(secpart % 10)
            val minString = Integer.toString(minpart / 10) + Integer.toString(minpart % 10)

            return minString + ":" +
                    secString + ":" +
                    hundredthsTexts[hundredthsString.length - 1]
        }

    }
}
