/*
 * Opens the settings screen and checks three things: the action bar title, the first entry of the
 * language list, and that ticking the light-theme box changes what PreferencesProvider reports.
 * The fragment is taken from R.id.fragment_container after the looper is idled. Its preferences
 * are read and changed through their keys.
 */
package com.fenratro.android.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

    @Test
    public void settingsShowThemeAndLanguageAndWriteTheTheme() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // Lets a fragment transaction posted during setup complete, so findFragmentById below does
        // not return null.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fragment_container);

        assertEquals("Settings", activity.getSupportActionBar().getTitle());
        ListPreference language = (ListPreference) fragment.findPreference("language");
        // Index 0 of the entries is the first choice shown in the language list.
        assertEquals("Device language", language.getEntries()[0]);
        CheckBoxPreference lightTheme = (CheckBoxPreference) fragment.findPreference("light_theme");
        // setChecked writes the key straight to shared preferences, so the provider reads the new
        // value without a click or a save step.
        lightTheme.setChecked(true);
        assertTrue(PreferencesProvider.getInstance(activity).isLightTheme());
    }
}
