/*
 * Shows the preference screen built from the preferences XML resource; the framework's preferences
 * store changed values, not this class.
 */
package app.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.fenratro.android.unitconverter.R;

/**
 * The settings list (res/xml/preferences.xml); the preferences write the app's default
 * SharedPreferences, which the main screen listens to.
 */
public class SettingsFragment extends PreferenceFragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate, which sets up the preference manager the resource is
        // inflated into.
        addPreferencesFromResource(R.xml.preferences);
    }
}
