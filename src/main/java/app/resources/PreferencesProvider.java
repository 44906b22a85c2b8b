/*
 * Wraps the application's default SharedPreferences and reads two flags. The theme flag comes from
 * the preferences, while the premium state comes from DateUtils.
 */
package app.resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.unitconverter.util.DateUtils;

/**
 * The app's default preferences, the ones the settings screen writes (light_theme, language).
 */
public final class PreferencesProvider {

    private final Context context;
    private final SharedPreferences preferences;

    private PreferencesProvider(Context context) {
        // Holds the application context, so a provider never keeps an activity alive.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public static PreferencesProvider getInstance(Context context) {
        // Each call builds a new provider; all of them read the same default preferences.
        return new PreferencesProvider(context);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean isLightTheme() {
        return preferences.getBoolean("light_theme", false);
    }

    public boolean isPremium() {
        return DateUtils.isPremiumUser(context);
    }
}
