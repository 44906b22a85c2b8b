/*
 * Turns a count of hundredths of a second into text of the form MM:SS:HH. The static
 * formatDuration forwards to the shared Companion instance, which does the arithmetic.
 */
package app.unitconverter.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DurationFormatter {
  private static String tag = "DATE_UTILS";
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  public static final CharSequence formatDuration(int time) {
    return companion.formatDuration(time);
  }

  public static final class Companion {

    public final CharSequence formatDuration(int time) {
      String hundredths = Integer.toString(time % 100);
      // picked by the length of the hundredths: one digit gets a leading zero
      String[] paddedHundredths = new String[2];
      paddedHundredths[0] = "0" + hundredths;
      paddedHundredths[1] = hundredths;
      // Example: 12345 gives hundredths 45, totalSeconds 123, seconds 3 and minutes 2, so the
      // result is 02:03:45.
      int totalSeconds = time / 100;
      int seconds = totalSeconds % 60;
      // The % 60 drops whole hours, so 360000, which is one hour, prints as 00:00:00.
      int minutes = totalSeconds / 60 % 60;
      String secondsText = Integer.toString(seconds / 10) + Integer.toString(seconds % 10);
      String minutesText = Integer.toString(minutes / 10) + Integer.toString(minutes % 10);
      // With 6005, the hundredths text is "5", its length 1 selects index 0 ("05"), and the result
      // is 01:00:05.
      return minutesText + ":" + secondsText + ":" + paddedHundredths[hundredths.length() - 1];
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
