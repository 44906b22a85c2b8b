/*
 * Runs the conversion screen under Robolectric. Each test opens MainActivity with a flow extra,
 * picks units by their shown labels, types into the from field and reads the to field straight
 * away. The checks cover distance and temperature results, state kept through recreation, input
 * that is empty or not yet a number, and the favourites extras that preselect both units.
 */
package com.fenratro.android.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.unitconverter.util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Changes the caller's intent in place, then runs setup and drains the main looper so posted
     * work has run before any check.
     */
    private void open(int flow, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra(AppSettings.getFlowKey(), flow);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by resolved label text, not by view id. A label not found in the group fails the
     * test with the label in the message.
     */
    private RadioButton unit(int groupId, int labelRes) {
        RadioGroup group = activity.findViewById(groupId);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(activity.getString(labelRes))) return button;
        }
        throw new AssertionError("no unit " + activity.getString(labelRes));
    }

    /**
     * There is no idle between setting and reading, so the result must be written synchronously
     * when the text changes.
     */
    private String convert(String value) {
        ((EditText) activity.findViewById(R.id.header_value_from)).setText(value);
        return ((EditText) activity.findViewById(R.id.header_value_to)).getText().toString();
    }

    @Test
    public void convertsATypedValueBetweenTwoPickedUnits() {
        open(0, new Intent());
        assertEquals(activity.getString(R.string.distance), activity.getSupportActionBar().getTitle().toString());

        unit(R.id.radio_group_from, R.string.mile).performClick();
        unit(R.id.radio_group_to, R.string.kilometre).performClick();
        // 5 miles shows as 8.04672 km, with no trailing zeros.
        assertEquals("8.04672", convert("5"));

        unit(R.id.radio_group_to, R.string.yard).performClick();
        // A whole result prints with no decimal point: 8800, not 8800.0.
        assertEquals("8800", convert("5"));
    }

    @Test
    public void afterRecreationTheShownUnitsValueAndResultAgree() {
        open(0, new Intent());
        unit(R.id.radio_group_from, R.string.mile).performClick();
        unit(R.id.radio_group_to, R.string.kilometre).performClick();
        convert("5");
        // After recreate each group must hold exactly one checked button, so restoring must not
        // leave a second one checked beside the restored unit.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int group : new int[]{R.id.radio_group_from, R.id.radio_group_to}) {
            int checked = 0;
            for (int i = 0; i < ((RadioGroup) activity.findViewById(group)).getChildCount(); i++) {
                if (((RadioButton) ((RadioGroup) activity.findViewById(group)).getChildAt(i)).isChecked()) checked++;
            }
            assertEquals(1, checked);
        }
        assertEquals(true, unit(R.id.radio_group_from, R.string.mile).isChecked());
        assertEquals(true, unit(R.id.radio_group_to, R.string.kilometre).isChecked());
        assertEquals("5", ((EditText) activity.findViewById(R.id.header_value_from)).getText().toString());
        assertEquals("8.04672", ((EditText) activity.findViewById(R.id.header_value_to)).getText().toString());
    }

    @Test
    public void temperatureConvertsByItsOwnRule() {
        // Flow 6 opens temperature, where TemperatureEntry's rules replace plain factors.
        open(6, new Intent());
        unit(R.id.radio_group_from, R.string.celsius).performClick();
        unit(R.id.radio_group_to, R.string.fahrenheit).performClick();
        assertEquals("212", convert("100"));
        // -40 is where the two scales meet (-40 × 9 / 5 + 32 = -40), which also shows the sign is
        // kept.
        assertEquals("-40", convert("-40"));
    }

    @Test
    public void anEmptyOrUnparsableValueShowsNoResult() {
        open(0, new Intent());
        // A lone minus or dot is not yet a number, and the to field stays empty rather than
        // showing 0 or an error.
        assertEquals("", convert(""));
        assertEquals("", convert("-"));
        assertEquals("", convert("."));
    }

    @Test
    public void theFavouritesFlowPreselectsItsTwoUnits() {
        // Unit ids 401 and 400 come up checked as mile and kilometre with no click, and a typed
        // value converts with them at once.
        open(0, new Intent()
                .putExtra(AppSettings.getIsFavouritesFlowKey(), true)
                .putExtra(AppSettings.getFromUnitIdKey(), 401)
                .putExtra(AppSettings.getToUnitIdKey(), 400));
        assertEquals(true, unit(R.id.radio_group_from, R.string.mile).isChecked());
        assertEquals(true, unit(R.id.radio_group_to, R.string.kilometre).isChecked());
        assertEquals("8.04672", convert("5"));
    }
}
