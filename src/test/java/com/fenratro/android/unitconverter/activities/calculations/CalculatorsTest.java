/*
 * Drives each calculator screen the way a user would: pick a spinner entry, type into fields,
 * press the button, read the result text. open, pick and calc wrap those steps, and the
 * two-argument calc covers the common three-field layout. Dates are set through the real
 * DatePickerDialog and read back from the AlertDialog the calculation shows. Classes of the second
 * package are loaded by name through other and checked with the same inputs. The last test taps
 * each card of the main menu and checks which screen each tap starts.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import app.adapters.MainMenuAdapter;
import com.fenratro.apps.unitconverter.activities.calculations.AreaCalculatorActivity;
import com.fenratro.apps.unitconverter.activities.calculations.DateDifferenceActivity;
import com.fenratro.apps.unitconverter.activities.calculations.DecimalToFractionActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Input fields shared by most calculator layouts, in the order calc fills them.
     */
    private static final int[] COMMON = {R.id.etOne, R.id.etTwo, R.id.etThree};

    @Before
    public void setUp() {
        // A US default locale makes formatted numbers use a dot as the decimal mark, which the
        // expected strings rely on.
        Locale.setDefault(Locale.US);
    }

    /** Starts the screen and, for type >= 0, picks that entry of its spinner. */
    private static Activity open(Class<? extends Activity> screen, int type) {
        // With a type below zero the spinner is left alone; screens without R.id.spCalculationType
        // must be opened with -1.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        if (type >= 0) pick(activity, R.id.spCalculationType, type);
        return activity;
    }

    private static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Selection listeners run from the looper, so time is advanced to let the switch of
        // calculation type take effect before the fields are typed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types the values into the fields, presses the button and reads the result view. */
    private static String calc(Activity activity, int[] fields, int button, int result, String... values) {
        // Values go into the fields in array order; fields beyond the values given keep their
        // current text.
        for (int i = 0; i < values.length; i++)
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        activity.findViewById(button).performClick();
        // Read right after the click, so only a result set synchronously by the button handler is
        // seen.
        return ((TextView) activity.findViewById(result)).getText().toString();
    }

    private static String calc(Activity activity, String... values) {
        return calc(activity, COMMON, R.id.btnCalculate, R.id.tvResult, values);
    }

    @Test
    public void area() {
        // Type 2 with 3 and 4 gives 3 × 4 = 12.
        Activity a = open(AreaCalculatorActivity.class, 2);
        assertEquals("Area: 12.000", calc(a, "3", "4"));          // rectangle, not halved
        pick(a, R.id.spCalculationType, 1);
        // Heron with 3, 4, 5: s = 6, and √(6·3·2·1) = 6.
        assertEquals("Area: 6.000", calc(a, "3", "4", "5"));      // Heron
    }

    @Test
    public void surfaceArea() {
        // Type 3 with 2, 3, 4 gives 2·(2·3 + 3·4 + 2·4) = 2·26 = 52.
        assertEquals("Result: 52.000", calc(open(SurfaceAreaCalculatorActivity.class, 3), "2", "3", "4"));
    }

    @Test
    public void perimeter() {
        assertEquals("Result: 12.000", calc(open(PerimeterCalculatorActivity.class, 1), "3", "4"));
        assertEquals("Result: 43.982", calc(open(PerimeterCalculatorActivity.class, 0), "7"));    // 2 pi r
    }

    @Test
    public void volume() {
        // Type 0 with 2 and 5 gives π·2²·5 = 20π ≈ 62.832.
        assertEquals("Volume: 62.832", calc(open(VolumeCalculatorActivity.class, 0), "2", "5"));
    }

    @Test
    public void permutation() {
        Activity a = open(PermutationCalculatorActivity.class, -1);
        // 5 items taken 2 at a time: 5·4 = 20 orders and 20 / 2! = 10 sets.
        assertEquals("Permutation: 20\nCombination: 10", calc(a, "5", "2"));
        assertEquals("Permutation: 0\nCombination: 0", calc(a, "2", "5"));   // more selected than there are
    }

    @Test
    public void decimalToFraction() {
        Activity a = open(DecimalToFractionActivity.class, -1);
        assertEquals("Result: 29/100", calc(a, "0.29"));          // no truncation to 28/100
        // 125/100 divided by the common factor 25.
        assertEquals("Result: 5/4", calc(a, "1.25"));
    }

    @Test
    public void proportion() {
        Activity a = open(ProportionCalculatorActivity.class, 0);
        // Type 0 solves 2 : 3 = 4 : x, so x = 3·4 / 2 = 6.
        assertEquals("6.000", calc(a, "2", "3", "4"));
        pick(a, R.id.spCalculationType, 1);
        // Type 1 with the same inputs gives 2·3 / 4 = 1.5.
        assertEquals("1.500", calc(a, "2", "3", "4"));
    }

    @Test
    public void dateDifferenceOnAFrenchDevice() {
        // A French default locale must not change the result text or how the picked dates are
        // read.
        Locale.setDefault(Locale.FRANCE);
        // The same steps run on the main screen and on the other package's copy.
        for (Class<? extends Activity> screen : new Class[]{DateDifferenceActivity.class,
                other("com.fenratro.apps.unitconverter.activities.DateDifferenceActivity")}) {
            Activity a = open(screen, -1);
            // Both dates start the same, so the difference is zero.
            assertEquals("\n0 Years, 0 Months, 0 Days", difference(a));
            // Months are zero-based as in DatePicker: 10 January 2020 to 13 March 2021 is 1 year,
            // 2 months, 3 days.
            pickDate(a, R.id.layoutFromDate, 2020, 0, 10);
            pickDate(a, R.id.layoutToDate, 2021, 2, 13);
            assertEquals("\n1 Years, 2 Months, 3 Days", difference(a));
            // A to date before the from date gives the message instead of a count.
            pickDate(a, R.id.layoutToDate, 2019, 0, 1);
            assertEquals("The from date is after the to date", difference(a));
        }
    }

    /** Before API 26 the difference is counted by hand: the month before the end has its real length. */
    @Test
    public void dateDifferenceOnADeviceBeforeApi26() {
        // Makes the activity take its branch for API levels below 26; the finally block sets 35
        // again so later tests are unaffected even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            Activity a = open(DateDifferenceActivity.class, -1);
            pickDate(a, R.id.layoutFromDate, 2021, 0, 31);
            pickDate(a, R.id.layoutToDate, 2021, 2, 1);
            assertEquals("\n0 Years, 1 Months, 1 Days", difference(a));
            // Days: 10 − 15 is negative, so one month is borrowed with February's 29 days: 10 + 29
            // − 15 = 24, and months become 2 − 0 − 1 = 1.
            pickDate(a, R.id.layoutFromDate, 2020, 0, 15);
            pickDate(a, R.id.layoutToDate, 2020, 2, 10);
            assertEquals("\n0 Years, 1 Months, 24 Days", difference(a));   // February 2020 has 29 days
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * Clicks the date row so the screen opens its DatePickerDialog, sets the date, confirms, then
     * runs the posted callbacks so the row shows the new date.
     */
    private static void pickDate(Activity activity, int layout, int year, int month, int day) {
        activity.findViewById(layout).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Expects the Calculate button to show an AlertDialog, and returns its message.
     */
    private static String difference(Activity activity) {
        activity.findViewById(R.id.btnCalculate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void mileage() {
        Activity a = open(MileageCalculatorActivity.class, -1);
        int[] mileage = {R.id.etKilometersMil, R.id.etLitersMil};
        // 300 km / 20 l = 15; the next two lines invert it: 15 · 20 = 300 km and 300 / 15 = 20 l.
        assertEquals("15.0 km/ltr", calc(a, mileage, R.id.btnCalculateMileage, R.id.tvMileageResult, "300", "20"));
        assertEquals("300.0 km", calc(a, new int[]{R.id.etMileageDist, R.id.etLitersDist}, R.id.btnCalculateDistance, R.id.tvDistanceResult, "15", "20"));
        assertEquals("20.0 ltr", calc(a, new int[]{R.id.etKilometersFuel, R.id.etMileageFuel}, R.id.btnCalculateFuel, R.id.tvFuelResult, "300", "15"));
        assertEquals("", calc(a, mileage, R.id.btnCalculateMileage, R.id.tvMileageResult, "300", "0"));   // no fuel, no mileage
        ((Switch) a.findViewById(R.id.imperialSystemSwitch)).setChecked(true);
        assertEquals("15.0 mpg", calc(a, mileage, R.id.btnCalculateMileage, R.id.tvMileageResult, "300", "20"));
        // the choice is kept for the next visit
        a = open(MileageCalculatorActivity.class, -1);
        // A freshly created screen shows the imperial hint, so the switch state outlives the
        // activity instance.
        assertEquals("Miles", ((EditText) a.findViewById(R.id.etKilometersMil)).getHint().toString());
    }

    @Test
    public void price() {
        Activity a = open(PriceCalculatorActivity.class, -1);
        pick(a, R.id.spFromPrice, 3);   // a dozen
        pick(a, R.id.spToPrice, 1);     // a pair
        // From 3 (a dozen) to 1 (a pair): 24 a dozen is 2 each, so a pair costs 4.
        assertEquals("Price of Pair: 4.000", calc(a, new int[]{R.id.etPrice}, R.id.btnCalculate, R.id.tvResult, "24"));
    }

    @Test
    public void binary() {
        Activity a = open(BinaryCalculatorActivity.class, 0);
        // Type 0 reads binary 1010 as 10; type 1 turns 10 back into 1010.
        assertEquals("Result: 10", calc(a, "1010"));
        pick(a, R.id.spCalculationType, 1);
        assertEquals("Result: 1010", calc(a, "10"));
        pick(a, R.id.spCalculationType, 2);
        // Types 2 to 5 take two binary operands and show the decimal value in brackets: 5 + 3 = 8,
        // 1 − 3 = −2, 5 × 3 = 15, and 7 / 2 = 3 with the remainder dropped.
        assertEquals("Result: 1000 (8)", calc(a, "101", "11"));
        pick(a, R.id.spCalculationType, 3);
        assertEquals("Result: -10 (-2)", calc(a, "1", "11"));
        pick(a, R.id.spCalculationType, 4);
        assertEquals("Result: 1111 (15)", calc(a, "101", "11"));
        pick(a, R.id.spCalculationType, 5);
        assertEquals("Result: 11 (3)", calc(a, "111", "10"));
    }

    /** Empty, non-numeric or impossible input leaves the result as the field watcher left it. */
    @Test
    public void badInputShowsNoResult() {
        assertEquals("", calc(open(AreaCalculatorActivity.class, 0), ""));
        assertEquals("", calc(open(PermutationCalculatorActivity.class, -1), "5", ""));
        assertEquals("", calc(open(DecimalToFractionActivity.class, -1), "abc"));
        assertEquals("", calc(open(MileageCalculatorActivity.class, -1), new int[]{R.id.etKilometersMil}, R.id.btnCalculateMileage, R.id.tvMileageResult, ""));
        // A lone dot cannot be parsed as a price.
        assertEquals("", calc(open(PriceCalculatorActivity.class, -1), new int[]{R.id.etPrice}, R.id.btnCalculate, R.id.tvResult, "."));
        assertEquals("", calc(open(ProportionCalculatorActivity.class, 0), "2", "3", ""));
        // The digit 2 is not binary.
        assertEquals("", calc(open(BinaryCalculatorActivity.class, 0), "102"));
        // Type 5 is the division, so a zero divisor gives no result.
        assertEquals("", calc(open(BinaryCalculatorActivity.class, 5), "1", "0"));
    }

    /** The other version's copies open on the same layouts and compute as the main copies do, with pi in full. */
    @Test
    public void otherVersionCopies() {
        String p = "com.fenratro.apps.unitconverter.activities.calculations.";
        assertEquals("Result: 12.000", calc(open(other(p + "PerimeterCalculatorActivity"), 1), "3", "4"));
        Activity permutation = open(other(p + "PermutationCalculatorActivity"), -1);
        assertEquals("Permutation: 20\nCombination: 10", calc(permutation, "5", "2"));
        // Selecting 5 of only 3 gives 0 for both counts, as in the main copy.
        assertEquals("Permutation: 0\nCombination: 0", calc(permutation, "3", "5"));   // more selected than there are
        Activity proportion = open(other(p + "ProportionCalculatorActivity"), 0);
        assertEquals("6.000", calc(proportion, "2", "3", "4"));
        assertEquals("", calc(proportion, "2", "3", ""));   // an edit blanks the result
        assertEquals("Result: 52.000", calc(open(other(p + "SurfaceAreaCalculatorActivity"), 3), "2", "3", "4"));
        assertEquals("Volume: 62.832", calc(open(other(p + "VolumeCalculatorActivity"), 0), "2", "5"));
        Activity price = open(other(p + "PriceCalculatorActivity"), -1);
        pick(price, R.id.spFromPrice, 3);
        pick(price, R.id.spToPrice, 1);
        assertEquals("Price of Pair: 4.000", calc(price, new int[]{R.id.etPrice}, R.id.btnCalculate, R.id.tvResult, "24"));
        // The mileage screen exists in two packages of the other version; both must compute alike.
        for (String mileage : new String[]{p + "MileageCalculatorActivity", "com.fenratro.apps.unitconverter.activities.MileageCalculatorActivity"})
            assertEquals("15.0 km/ltr", calc(open(other(mileage), -1), new int[]{R.id.etKilometersMil, R.id.etLitersMil}, R.id.btnCalculateMileage, R.id.tvMileageResult, "300", "20"));
        Activity dates = open(other("com.fenratro.apps.unitconverter.activities.DateDifferenceActivity"), -1);
        // A to date of 1 January 2000 falls before the screen's starting from date.
        pickDate(dates, R.id.layoutToDate, 2000, 0, 1);
        assertEquals("The from date is after the to date", difference(dates));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> other(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap on each of the menu's eleven cards opens its calculator. */
    @Test
    public void menuStartsTheElevenCalculators() {
        // The order must match the adapter's positions, since card i is expected to start
        // screens[i].
        Class<?>[] screens = {AreaCalculatorActivity.class, SurfaceAreaCalculatorActivity.class,
                PerimeterCalculatorActivity.class, VolumeCalculatorActivity.class,
                PermutationCalculatorActivity.class, DecimalToFractionActivity.class,
                ProportionCalculatorActivity.class, DateDifferenceActivity.class,
                MileageCalculatorActivity.class, PriceCalculatorActivity.class,
                BinaryCalculatorActivity.class};
        // A bare Activity hosts the cards so the intents they start are recorded on its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainMenuAdapter adapter = new MainMenuAdapter(host);
        assertEquals(11, adapter.getCount());
        for (int i = 0; i < screens.length; i++) {
            // A throwaway FrameLayout is the parent, so the card inflates with real layout
            // parameters.
            View card = adapter.getView(i, null, new FrameLayout(host));
            // A full down-then-up pair at one point is sent, so the card's tap handling runs as it
            // would for a finger.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                long now = SystemClock.uptimeMillis();
                card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
            }
            // Takes the oldest intent not yet read, so each iteration sees only the intent from
            // its own tap.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // The screen must still be open after setup when started with the menu's intent, so
            // that intent carries whatever it needs.
            assertFalse(screen.isFinishing());
        }
    }
}
