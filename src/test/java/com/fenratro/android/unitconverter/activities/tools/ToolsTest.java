package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.unitconverter.util.DurationFormatter;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private static void longClick(Activity activity, int id) {
        activity.findViewById(id).performLongClick();
    }

    @Test
    public void calculatorsOfBothVersionsEvaluateWhatTheKeysBuild() {
        for (Class<? extends Activity> screen : new Class[]{ScientificCalculatorActivity.class,
                com.fenratro.apps.unitconverter.activities.ScientificCalculatorActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.ScientificCalculatorActivity.class}) {
            Activity a = open(screen);
            click(a, R.id.two);
            longClick(a, R.id.zero);                 // ^
            click(a, R.id.three);
            longClick(a, R.id.open);                 // !
            click(a, R.id.equal);
            assertEquals("2^3!", text(a, R.id.atvExpression));
            assertEquals("64", text(a, R.id.atvResult));
            click(a, R.id.plus, R.id.under_root, R.id.nine, R.id.close, R.id.divide, R.id.four, R.id.equal);
            assertEquals("64+sqrt(9)/4", text(a, R.id.atvExpression));
            assertEquals("64.75", text(a, R.id.atvResult));
            click(a, R.id.clear_del);                // a result continues only through an operator
            assertEquals("64+sqrt(9)/", text(a, R.id.atvExpression));
            longClick(a, R.id.clear_del);
            assertEquals("", text(a, R.id.atvExpression));
        }
    }

    @Test
    public void calculatorToastsTheErrorAndKeepsItsExpressionAcrossVisits() {
        ActivityController<ScientificCalculatorActivity> controller = Robolectric.buildActivity(ScientificCalculatorActivity.class).setup();
        Activity a = controller.get();
        click(a, R.id.open, R.id.equal);
        assertEquals("0", text(a, R.id.atvResult));
        assertEquals("Mismatched parentheses detected. Please check the expression", ShadowToast.getTextOfLatestToast());
        click(a, R.id.two, R.id.dot, R.id.five);
        longClick(a, R.id.open);
        click(a, R.id.equal);
        assertEquals("Operand for factorial has to be an integer", ShadowToast.getTextOfLatestToast());
        click(a, R.id.one, R.id.divide, R.id.zero, R.id.equal);
        assertEquals("Division by zero!", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        Activity again = open(ScientificCalculatorActivity.class);
        assertEquals("1/0", text(again, R.id.atvExpression));
        assertEquals("0", text(again, R.id.atvResult));
    }

    /** Runs the looper for the given time and returns the time the clock really moved. */
    private static long run(Duration duration) {
        long start = SystemClock.elapsedRealtime();
        shadowOf(getMainLooper()).idleFor(duration);
        return SystemClock.elapsedRealtime() - start;
    }

    @Test
    public void stopwatchCountsPausesAndResets() {
        Activity a = open(StopwatchActivity.class);
        click(a, R.id.btnStart);
        assertEquals("Stop", text(a, R.id.btnStart));
        long ran = run(Duration.ofSeconds(61));
        assertTrue(text(a, R.id.tvStopwatch).startsWith("01:01:"));     // the running display
        click(a, R.id.btnStart);
        String stopped = text(a, R.id.tvStopwatch);
        assertEquals(DurationFormatter.formatDuration((int) (ran / 10)), stopped);
        run(Duration.ofSeconds(5));
        assertEquals(stopped, text(a, R.id.tvStopwatch));
        click(a, R.id.btnStart);
        ran += run(Duration.ofMillis(500));
        click(a, R.id.btnStart);
        assertEquals(DurationFormatter.formatDuration((int) (ran / 10)), text(a, R.id.tvStopwatch));
        click(a, R.id.btnStart, R.id.btnReset);
        run(Duration.ofSeconds(1));
        assertEquals("00:00:00", text(a, R.id.tvStopwatch));
        assertEquals("Start", text(a, R.id.btnStart));
    }

    @Test
    public void timersOfBothVersionsCountDownToZero() {
        for (Class<? extends Activity> screen : new Class[]{TimerActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.TimerActivity.class}) {
            Activity a = open(screen);
            click(a, R.id.btnSet);
            assertEquals("Empty input", ShadowToast.getTextOfLatestToast());
            click(a, R.id.btnStart);                         // nothing set: nothing runs
            assertEquals("Start", text(a, R.id.btnStart));
            ((EditText) a.findViewById(R.id.etMinutes)).setText("1");
            ((EditText) a.findViewById(R.id.etSeconds)).setText("5");
            click(a, R.id.btnSet);
            assertEquals("01 : 05", text(a, R.id.tvTimerView));
            click(a, R.id.btnStart);
            assertEquals("Stop", text(a, R.id.btnStart));
            assertEquals(View.INVISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
            run(Duration.ofSeconds(5));
            String paused = text(a, R.id.tvTimerView);
            assertNotEquals("01 : 05", paused);
            click(a, R.id.btnStart);                         // stop: the count stays
            run(Duration.ofSeconds(30));
            assertEquals(paused, text(a, R.id.tvTimerView));
            assertEquals(View.VISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
            click(a, R.id.btnStart);
            run(Duration.ofMinutes(3));
            assertEquals("00 : 00", text(a, R.id.tvTimerView));
            assertEquals("Start", text(a, R.id.btnStart));
            assertEquals(View.VISIBLE, a.findViewById(R.id.cvSetTimer).getVisibility());
        }
    }

    @Test
    public void counterCountsUpDownAndResets() {
        Activity a = open(com.fenratro.apps.unitconverter.activities.tools.CounterActivity.class);
        click(a, R.id.btnPlus, R.id.btnPlus, R.id.btnPlus, R.id.btnMinus);
        assertEquals("2", text(a, R.id.tvCounter));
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
            assertEquals("RGB(255,128,0)", text(a, R.id.tvHexToRgb));
            assertEquals(0xFFFF8000, ((ColorDrawable) a.findViewById(R.id.viewColor).getBackground()).getColor());
            hex.setText("FF80");                             // an edit clears the result
            assertEquals("", text(a, R.id.tvHexToRgb));
            int[] rgb = {R.id.etRed, R.id.etGreen, R.id.etBlue};
            String[][] inputs = {{"255", "128", "5"}, {"256", "0", "0"}, {"1", "", "2"}};
            for (int i = 0; i < 3; i++) ((EditText) a.findViewById(rgb[i])).setText(inputs[0][i]);
            click(a, R.id.btnRgbToHex);
            assertEquals("#ff8005", text(a, R.id.tvRgbToHex));
            for (int bad : new int[]{1, 2}) {
                for (int i = 0; i < 3; i++) ((EditText) a.findViewById(rgb[i])).setText(inputs[bad][i]);
                ShadowToast.reset();
                click(a, R.id.btnRgbToHex);
                assertEquals("Invalid color input", ShadowToast.getTextOfLatestToast());
            }
            for (String badHex : new String[]{"FF80", "GG0000"}) {
                hex.setText(badHex);
                ShadowToast.reset();
                click(a, R.id.btnHexToRgb);
                assertEquals("Invalid color input", ShadowToast.getTextOfLatestToast());
            }
            click(a, R.id.btnResetHexValue, R.id.btnResetRgbValue);
            assertEquals("", hex.getText().toString() + text(a, R.id.etRed) + text(a, R.id.etBlue));
        }
    }
}
