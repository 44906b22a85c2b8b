/*
 * Reads the language setting and applies the matching locale in three places: the JVM default, the
 * given context's resources and the application's resources. init applies it in place.
 * applyLanguage does the same and then asks the view to restart the app.
 */
package app.mainmenu;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.resources.PreferencesProvider;

/**
 * Applies the language chosen in the settings ("language": a language tag, or empty for the
 * device's own) to the app's resources.
 */
public class MainMenuPresenter {

    private final Context context;
    private final MainMenuView view;
    private final PreferencesProvider preferences;

    public MainMenuPresenter(Context context, MainMenuView view, PreferencesProvider preferences) {
        this.context = context;
        this.view = view;
        this.preferences = preferences;
    }

    public void init() {
        String language = preferences.getPreferences().getString("language", "");
        // An empty setting means the system locale; a tag such as "de" gives German.
        Locale locale = language.isEmpty() ? Resources.getSystem().getConfiguration().locale
                : Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        // The context's resources and the application's resources are separate objects, so both
        // are updated for text read through either one to follow the locale.
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    // The screens already shown keep their texts, so the app starts again in the new language.
    public void applyLanguage() {
        init();
        view.restartApp();
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // Copies the current configuration so that only the locale changes.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Changes these Resources in place, so code already holding them sees the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
