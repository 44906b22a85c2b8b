/*
 * Robolectric tests that drive the tool screens of both app versions through their real layouts.
 * They click keys and buttons, fill text fields and dispatch touch events, then read back the
 * shown texts, toasts, drawables, image matrices and started intents. The small helpers open,
 * text, texts, click and longClick carry most tests. run and the shadow clock let timed screens
 * advance, and touch builds multi-finger events for the zoom view. The memory test sets the
 * shadowed activity manager, storage stats and sticky battery broadcast before and after opening
 * screens, so its steps depend on that order; ShadowCardSlot applies only there, through its
 * Config.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.widget.ProgressBar;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import app.adapters.ToolsMenuAdapter;
import app.unitconverter.util.DurationFormatter;

import com.fenratro.apps.unitconverter.views.ZoomImageView;
import com.github.mikephil.charting.charts.LineChart;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Builds through setup, so the returned activity has been created, started, resumed and made
     * visible before any key is pressed.
     */
    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Casts to TextView, so it also reads EditText and Button labels and throws if the id names
     * another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Joins with single spaces, but the separator depends on the builder's length: an empty first
     * text adds none, so ("", "a") gives "a", not " a".
     */
    private static String texts(Activity activity, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(shown.length() > 0 ? " " : "").append(text(activity, id));
        return shown.toString();
    }

    /**
     * Clicks run in the given order, each click's handlers finishing before the next, so a
     * sequence behaves like typed input.
     */
    private static void click(Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    /**
     * Long presses reach the calculator's second functions, such as ^ on zero and ! on the opening
     * bracket.
     */
    private static void longClick(Activity activity, int id) {
        activity.findViewById(id).performLongClick();
    }

    @Test
    public void toolsMenuStartsEachToolAndMineOpen() {
        // The order must match the adapter positions, because card i is expected to start
        // screens[i].
        Class<?>[] screens = {ScientificCalculatorActivity.class, StopwatchActivity.class, MemoryUsageActivity.class,
                ProtractorActivity.class, PeriodicTableActivity.class, com.fenratro.apps.unitconverter.activities.tools.CounterActivity.class,
                CompassActivity.class, SpeedoMeterActivity.class, HexRgbConverterActivity.class, QiblaDirectionActivity.class,
                CalendarActivity.class, TimerActivity.class, LevelActivity.class, TextToSpeechActivity.class, PrayerTimesActivity.class};
        // These are indices into screens, so reordering screens means updating this list; only
        // these screens are also launched, and they must not finish on start.
        List<Integer> mine = Arrays.asList(0, 1, 2, 4, 5, 8, 10, 11);      // the tools without a sensor
        // A plain activity hosts the adapter so the intents its cards start are recorded on this
        // activity's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ToolsMenuAdapter adapter = new ToolsMenuAdapter(host);
        assertEquals(15, adapter.getCount());
        for (int i = 0; i < screens.length; i++) {
            // A fresh card is inflated for each position into a throwaway parent, with no recycled
            // view.
            View card = adapter.getView(i, null, new FrameLayout(host));
            // A down then an up at the card's origin makes a tap; the card is expected to start
            // its screen from this touch alone.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
                card.dispatchTouchEvent(touch(action, 0, 0));
            // getNextStartedActivity consumes the intent, so each pass reads only the one this tap
            // started; a missing start fails on the null intent.
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Launching with the very intent the card built checks that the screen accepts it and
            // stays open.
            if (mine.contains(i))
                assertFalse(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get().isFinishing());
        }
    }

    @Test
    public void calculatorsOfBothVersionsEvaluateWhatTheKeysBuild() {
        // Three calculator classes run one key script, so their key ids and display texts must
        // agree.
        for (Class<? extends Activity> screen : new Class[]{ScientificCalculatorActivity.class,
                com.fenratro.apps.unitconverter.activities.ScientificCalculatorActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.ScientificCalculatorActivity.class}) {
            Activity a = open(screen);
            click(a, R.id.two);
            longClick(a, R.id.zero);                 // ^
            click(a, R.id.three);
            longClick(a, R.id.open);                 // !
            click(a, R.id.equal);
            // 2^3! evaluates as 2^(3!) = 2^6 = 64, so the factorial binds before the power.
            assertEquals("2^3!", text(a, R.id.atvExpression));
            assertEquals("64", text(a, R.id.atvResult));
            // After a result the keys extend it, so the expression starts with 64: 64 + sqrt(9)/4
            // = 64 + 3/4 = 64.75.
            click(a, R.id.plus, R.id.under_root, R.id.nine, R.id.close, R.id.divide, R.id.four, R.id.equal);
            assertEquals("64+sqrt(9)/4", text(a, R.id.atvExpression));
            assertEquals("64.75", text(a, R.id.atvResult));
            click(a, R.id.clear_del);                // DEL drops the last character
            assertEquals("64+sqrt(9)/", text(a, R.id.atvExpression));
            // A long press on the same key empties the whole expression.
            longClick(a, R.id.clear_del);
            assertEquals("", text(a, R.id.atvExpression));
            click(a, R.id.two, R.id.equal, R.id.tenpower, R.id.three, R.id.equal);  // 10^ after a result
            // 10^ pressed after the result 2 starts a new expression rather than appending to it,
            // so 10^3 gives 1000.
            assertEquals("10^3 1000", texts(a, R.id.atvExpression, R.id.atvResult));
        }
    }

    @Test
    public void calculatorToastsTheErrorAndKeepsItsExpressionAcrossVisits() {
        // The controller is kept so this screen can be taken through destroy before a second
        // instance is opened.
        ActivityController<ScientificCalculatorActivity> controller = Robolectric.buildActivity(ScientificCalculatorActivity.class).setup();
        Activity a = controller.get();
        // An unclosed bracket puts 0 in the result and toasts, rather than throwing.
        click(a, R.id.open, R.id.equal);
        assertEquals("0", text(a, R.id.atvResult));
        assertEquals("Mismatched parentheses detected. Please check the expression", ShadowToast.getTextOfLatestToast());
        // 2.5 as a factorial operand is rejected because it is not an integer.
        click(a, R.id.two, R.id.dot, R.id.five);
        longClick(a, R.id.open);
        click(a, R.id.equal);
        assertEquals("Operand for factorial has to be an integer", ShadowToast.getTextOfLatestToast());
        click(a, R.id.one, R.id.divide, R.id.zero, R.id.equal);
        assertEquals("Division by zero!", ShadowToast.getTextOfLatestToast());
        // Full teardown, and the expression and result must survive it, so the screen keeps them
        // beyond this activity instance.
        controller.pause().stop().destroy();
        Activity again = open(ScientificCalculatorActivity.class);
        // Only 1/0 remains, so the keys pressed after the earlier errors did not extend those
        // failed expressions.
        assertEquals("1/0", text(again, R.id.atvExpression));
        assertEquals("0", text(again, R.id.atvResult));
    }

    /** Runs the looper for the given time and returns the time the clock really moved. */
    private static long run(Duration duration) {
        // Callers build their expected displays from this measured value; idleFor runs every task
        // that falls due while the shadow clock moves.
        long start = SystemClock.elapsedRealtime();
        shadowOf(getMainLooper()).idleFor(duration);
        return SystemClock.elapsedRealtime() - start;
    }

    @Test
    public void stopwatchCountsPausesAndResets() {
        Activity a = open(StopwatchActivity.class);
        // Start and stop share one button, whose label flips to Stop while running.
        click(a, R.id.btnStart);
        assertEquals("Stop", text(a, R.id.btnStart));
        long ran = run(Duration.ofSeconds(61));
        assertTrue(text(a, R.id.tvStopwatch).startsWith("01:01:"));     // the running display
        click(a, R.id.btnStart);
        String stopped = text(a, R.id.tvStopwatch);
        // ran is in milliseconds and is divided by 10 before formatting, so 61000 ms passes 6100
        // to formatDuration.
        assertEquals(DurationFormatter.formatDuration((int) (ran / 10)), stopped);
        run(Duration.ofSeconds(5));
        // Five seconds after stopping, the display is unchanged, so stopping halts the updates.
        assertEquals(stopped, text(a, R.id.tvStopwatch));
        click(a, R.id.btnStart);
        // Resuming adds to the stopped time, so the later check expects the sum of both running
        // spans.
        ran += run(Duration.ofMillis(500));
        click(a, R.id.btnStart);
        assertEquals(DurationFormatter.formatDuration((int) (ran / 10)), text(a, R.id.tvStopwatch));
        // Reset is pressed while running; a second later it still reads zero and the button is
        // back to Start, so reset also stops the count.
        click(a, R.id.btnStart, R.id.btnReset);
        run(Duration.ofSeconds(1));
        assertEquals("00:00:00", text(a, R.id.tvStopwatch));
        assertEquals("Start", text(a, R.id.btnStart));
    }

    @Test
    public void timersOfBothVersionsCountDownToZero() {
        // Both timer classes run the same script, so their ids and texts must match.
        for (Class<? extends Activity> screen : new Class[]{TimerActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.TimerActivity.class}) {
            Activity a = open(screen);
            // Set with both fields empty toasts instead of setting a zero time.
            click(a, R.id.btnSet);
            assertEquals("Empty input", ShadowToast.getTextOfLatestToast());
            click(a, R.id.btnStart);                         // nothing set: nothing runs
            assertEquals("Start", text(a, R.id.btnStart));
            ((EditText) a.findViewById(R.id.etMinutes)).setText("1");
            ((EditText) a.findViewById(R.id.etSeconds)).setText("5");
            click(a, R.id.btnSet);
            // Minutes and seconds are shown as two digits each, joined by " : ".
            assertEquals("01 : 05", text(a, R.id.tvTimerView));
            click(a, R.id.btnStart);
            assertEquals("Stop", text(a, R.id.btnStart));
            // The set card hides while the timer runs and shows again on stop and at zero.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
            run(Duration.ofSeconds(5));
            String paused = text(a, R.id.tvTimerView);
            assertNotEquals("01 : 05", paused);
            click(a, R.id.btnStart);                         // stop: the count stays
            run(Duration.ofSeconds(30));
            assertEquals(paused, text(a, R.id.tvTimerView));
            assertEquals(View.VISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
            click(a, R.id.btnStart);
            // Three minutes is far past the time left; the count stops at 00 : 00 rather than
            // going below it, and the screen returns to its idle state.
            run(Duration.ofMinutes(3));
            assertEquals("00 : 00", text(a, R.id.tvTimerView));
            assertEquals("Start", text(a, R.id.btnStart));
            assertEquals(View.VISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
            // Ticks that come late, as on a busy device: the count keeps to the clock, and once
            // the time is up start runs nothing more.
            a = open(screen);
            ((EditText) a.findViewById(R.id.etSeconds)).setText("10");
            click(a, R.id.btnSet, R.id.btnStart);
            // The clock jumps 3 s with no task run during the jump, and the single idle() then
            // runs only what is due.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
            shadowOf(getMainLooper()).idle();
            // 10 s set minus 3 s on the clock gives 00 : 07, so the display follows the clock, not
            // a count of ticks.
            assertEquals("00 : 07", text(a, R.id.tvTimerView));
            // Another 8 s makes 11 s, past the 10 s that was set.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(8));
            shadowOf(getMainLooper()).idle();
            // Start after the time ran out leaves the button at Start.
            click(a, R.id.btnStart);
            assertEquals("Start", text(a, R.id.btnStart));
        }
    }

    @Test
    public void counterCountsUpDownAndResets() {
        Activity a = open(com.fenratro.apps.unitconverter.activities.tools.CounterActivity.class);
        // Three presses on plus and one on minus give 3 − 1 = 2.
        click(a, R.id.btnPlus, R.id.btnPlus, R.id.btnPlus, R.id.btnMinus);
        assertEquals("2", text(a, R.id.tvCounter));
        // Reset returns the count to 0, and minus then gives -1, so the count may go below zero.
        click(a, R.id.btnReset, R.id.btnMinus);
        assertEquals("-1", text(a, R.id.tvCounter));
    }

    @Test
    public void hexRgbConvertersOfBothVersionsConvertBothWaysAndRejectBadInput() {
        for (Class<? extends Activity> screen : new Class[]{HexRgbConverterActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.HexRgbConverterActivity.class}) {
            Activity a = open(screen);
            EditText hex = a.findViewById(R.id.etHexValue);
            hex.setText("FF8000");
            click(a, R.id.btnHexToRgb);
            // FF, 80 and 00 are read as hex pairs: 255, 128 and 0.
            assertEquals("RGB(255,128,0)", text(a, R.id.tvHexToRgb));
            // The swatch takes the color with full alpha, 0xFF placed before FF8000.
            assertEquals(0xFFFF8000, ((ColorDrawable) a.findViewById(R.id.viewColor).getBackground()).getColor());
            hex.setText("FF80");                             // an edit clears the result
            assertEquals("", text(a, R.id.tvHexToRgb));
            int[] rgb = {R.id.etRed, R.id.etGreen, R.id.etBlue};
            // Row 0 is valid, row 1 has 256, above the 0–255 range, and row 2 leaves green empty.
            String[][] inputs = {{"255", "128", "5"}, {"256", "0", "0"}, {"1", "", "2"}};
            for (int i = 0; i < 3; i++) ((EditText) a.findViewById(rgb[i])).setText(inputs[0][i]);
            click(a, R.id.btnRgbToHex);
            // The output is lowercase with a leading #, and 5 is padded to 05.
            assertEquals("#ff8005", text(a, R.id.tvRgbToHex));
            for (int bad : new int[]{1, 2}) {
                for (int i = 0; i < 3; i++) ((EditText) a.findViewById(rgb[i])).setText(inputs[bad][i]);
                // Toasts are cleared before each click so the assert sees this click's toast and
                // not an earlier one.
                ShadowToast.reset();
                click(a, R.id.btnRgbToHex);
                assertEquals("Invalid color input", ShadowToast.getTextOfLatestToast());
            }
            // FF80 has too few digits and GG0000 has non-hex digits; both give the same toast.
            for (String badHex : new String[]{"FF80", "GG0000"}) {
                hex.setText(badHex);
                ShadowToast.reset();
                click(a, R.id.btnHexToRgb);
                assertEquals("Invalid color input", ShadowToast.getTextOfLatestToast());
            }
            click(a, R.id.btnResetHexValue, R.id.btnResetRgbValue);
            // Concatenated, the hex, red and blue fields must all be empty after the two resets.
            assertEquals("", hex.getText().toString() + text(a, R.id.etRed) + text(a, R.id.etBlue));
        }
    }

    /** A device with a removable card and an empty slot beside its primary storage, once card is set. */
    @Implements(className = "android.app.ContextImpl")
    public static class ShadowCardSlot extends ShadowContextImpl {
        /**
         * Static so the test can switch it on; while null, the default directories are returned.
         */
        static File card;

        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The primary directory comes first, then a null entry for the empty slot, then the
            // card, so a screen reading this array meets a null before the card.
            return card == null ? super.getExternalFilesDirs(type) : new File[]{getExternalFilesDir(type), null, card};
        }
    }

    @Test
    @Config(shadows = ShadowCardSlot.class)
    public void memoryUsageScreensShowRamStorageBatteryAndTheChart() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo ram = new ActivityManager.MemoryInfo();
        // Sizes are in bytes: 1024 MiB free of 4096 MiB, so 3072 MB used.
        ram.availMem = 1024L << 20;
        ram.totalMem = 4096L << 20;
        ShadowActivityManager activityManager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        activityManager.setMemoryInfo(ram);
        // The free share is 209715/524288 ≈ 0.4, so 60% is used and 0.8 of 2.0 GB is free.
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 524288, 209715, 209715);             // 2 GiB
        // The free share is 262144/1048576 = 0.25, so 75% is used and 1.0 of 4.0 GB is free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1048576, 262144, 262144); // 4 GiB
        // The broadcast is sticky, so a receiver registered later still gets it: level 57, 3800
        // mV, and 312 shown as 31 ℃.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3800).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312));

        ActivityController<MemoryUsageActivity> memory = Robolectric.buildActivity(MemoryUsageActivity.class).setup();
        Activity a = memory.get();
        // Three seconds lets the once-a-second reads and chart updates run.
        run(Duration.ofSeconds(3));
        assertEquals("Total RAM: 4096 MB Used: 3072 MB Free: 1024 MB", texts(a, R.id.txtTotalRam, R.id.txtUsedRam, R.id.txtFreeRam));
        assertEquals("60% Free: 0.8 GB,  Total: 2.0 GB", texts(a, R.id.txtROMPerc, R.id.txtROMStatus));
        assertEquals("75% Free: 1.0 GB,  Total: 4.0 GB", texts(a, R.id.txtInStoragePerc, R.id.txtInStorageStatus));
        assertEquals("57% Voltage: 3800mV,  Temperature: 31 \u2103", texts(a, R.id.txtBatteryPerc, R.id.txtBatteryStatus));
        ProgressBar battery = a.findViewById(R.id.progressBattery);
        // Progress is the level times 10 on a 1000 scale, so 57 becomes 570.
        assertEquals(570 + "/" + 1000, battery.getProgress() + "/" + battery.getMax());
        // No card is registered yet, so the external storage card is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.cardviewExStorage).getVisibility());
        LineChart chart = a.findViewById(R.id.lineChartRam);
        assertEquals(4, chart.getData().getEntryCount());                // one point a second
        ram.availMem = 2048L << 20;
        activityManager.setMemoryInfo(ram);
        run(Duration.ofSeconds(5));
        assertEquals("Used: 2048 MB", text(a, R.id.txtUsedRam));        // RAM read again from 5 s on
        // The chart's minimum follows the new used value of 2048.
        assertEquals(2048f, chart.getData().getYMin(), 0);
        memory.pause().stop().destroy();                                 // a left screen reads no more
        ram.availMem = 3072L << 20;
        activityManager.setMemoryInfo(ram);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 58));
        run(Duration.ofSeconds(1));
        // Neither the RAM change nor the level 58 reaches the destroyed screen, which still shows
        // 2048 MB and 57%.
        assertEquals("Used: 2048 MB 57%", texts(a, R.id.txtUsedRam, R.id.txtBatteryPerc));

        // The card path lies under the cache dir so that stats can be registered for its sdcard1
        // root.
        File card = new File(app.getCacheDir(), "sdcard1/Android/data/" + app.getPackageName() + "/files");
        ShadowCardSlot.card = card;
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The free share is 26214/262144 ≈ 0.1, so 90% is used and 0.1 of 1.0 GB is free.
        ShadowStatFs.registerStats(new File(app.getCacheDir(), "sdcard1"), 262144, 26214, 26214);      // 1 GiB
        // Both versions must show the card even though the null slot comes before it in the
        // directory array.
        for (Class<? extends Activity> screen : new Class[]{MemoryUsageActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.MemoryUsageActivity.class}) {
            a = open(screen);
            assertEquals(View.VISIBLE, a.findViewById(R.id.cardviewExStorage).getVisibility());
            assertEquals("90% Free: 0.1 GB,  Total: 1.0 GB", texts(a, R.id.txtExStoragePerc, R.id.txtExStorageStatus));
            // Internal storage still reads 75%, so the card does not replace it.
            assertEquals("75%", text(a, R.id.txtInStoragePerc));
        }
        assertEquals("60% Free: 0.8 GB,  Total: 2.0 GB", texts(a, R.id.txtROMPerc, R.id.txtROMStatus));  // the other version's ROM card

        // The other version's bars fill where the CPU files can't be read; closed, it lets go.
        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Counts the receivers for the battery intent before the next screen registers its own.
        int receivers = shadowOf(app).getReceiversForIntent(changed).size();
        ActivityController<?> closed = Robolectric.buildActivity(com.fenratro.apps.unitconverter.activities.tools.MemoryUsageActivity.class).setup();
        run(Duration.ofSeconds(1));
        // The ROM bar shows the 60% used share on a 1000 scale.
        assertEquals(600, ((ProgressBar) closed.get().findViewById(R.id.progressRom)).getProgress());
        closed.pause().stop().destroy();
        // After destroy the count is back to the earlier number, so the screen unregistered its
        // battery receiver.
        assertEquals(receivers, shadowOf(app).getReceiversForIntent(changed).size());
        ram.availMem = 1024L << 20;
        activityManager.setMemoryInfo(ram);
        run(Duration.ofSeconds(6));
        // When the screen was open, 3072 MB was free, so 1024 was used; the new 1024 free would
        // give 3072 used, so the destroyed screen read nothing more.
        assertEquals("Used: 1024 MB", text(closed.get(), R.id.txtUsedRam));
    }

    /** A touch with one finger per coordinate pair; action carries the pointer index where needed. */
    private static MotionEvent touch(int action, float... xy) {
        // Each finger takes two values, x then y; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal the indices, matching the index that callers shift into the
            // POINTER_DOWN and POINTER_UP actions.
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same; then come meta state 0, button state 0,
        // precisions of 1, and device, edge flags, source and flags all 0.
        return MotionEvent.obtain(now, now, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static float[] matrix(ImageView view) {
        // Fills the nine matrix values, which callers index with Matrix.MSCALE_X and MTRANS_X.
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void periodicTablesShowTheTableThatZoomsAndPans() {
        for (Class<? extends Activity> screen : new Class[]{PeriodicTableActivity.class,
                com.fenratro.apps.unitconverter.activities.PeriodicTableActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.PeriodicTableActivity.class}) {
            Activity a = open(screen);
            // Runs anything posted after setup before the starting scale is read.
            shadowOf(getMainLooper()).idle();
            ZoomImageView table = a.findViewById(R.id.ivMap);
            assertNotNull(table.getDrawable());
            float fitted = matrix(table)[Matrix.MSCALE_X];
            // Pointer index 1, shifted into the action bits, marks the second finger.
            int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | pointer1, 100, 100, 200, 200));
            // The fingers move apart from 100,100 and 200,200 to 0,0 and 300,300, so their
            // distance grows from about 141 to 424, three times as far, and the scale must at
            // least double.
            for (int spread = 20; spread <= 100; spread += 20)
                table.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100 - spread, 100 - spread, 200 + spread, 200 + spread));
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | pointer1, 0, 0, 300, 300));
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));
            float zoomed = matrix(table)[Matrix.MSCALE_X];
            assertTrue(zoomed > 2 * fitted);
            float left = matrix(table)[Matrix.MTRANS_X];
            // A one-finger drag 40 px to the left must move the image exactly 40 px without
            // changing its scale.
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 150));
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 150));
            table.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 110, 150));
            assertEquals(left - 40, matrix(table)[Matrix.MTRANS_X], 0.01);
        }
    }

    @Test
    public void calendarShowsTodayAndThePickedDate() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());    // the device's date is today
        Activity a = open(CalendarActivity.class);
        // The same pattern and locale the screen's date label is expected to use.
        SimpleDateFormat format = new SimpleDateFormat("dd - MMM - yyyy", Locale.getDefault());
        assertEquals(format.format(new Date()), text(a, R.id.tvSelectedDate));
        Calendar day = Calendar.getInstance();
        // The pick is day 10, or 11 when today is the 10th, so it always differs from today.
        day.set(Calendar.DAY_OF_MONTH, day.get(Calendar.DAY_OF_MONTH) == 10 ? 11 : 10);
        // The month grid is a framework view found by its class name; the click goes through its
        // accessibility provider, with the day of month passed as the virtual view id.
        View month = find(a.findViewById(R.id.calendarView), "android.widget.SimpleMonthView");
        month.getAccessibilityNodeProvider().performAction(day.get(Calendar.DAY_OF_MONTH), AccessibilityNodeInfo.ACTION_CLICK, null);
        assertEquals(format.format(day.getTime()), text(a, R.id.tvSelectedDate));
    }

    /**
     * Searches depth-first and returns the first view whose exact class name matches; subclasses
     * don't match, and null means none was found.
     */
    private static View find(View view, String className) {
        if (view.getClass().getName().equals(className)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), className);
                if (found != null) return found;
            }
        return null;
    }
}
