/*
 * Base for the app's screens. It applies the light theme when the stored preference asks for it,
 * closes the screen when the toolbar's home button is pressed, and offers helpers to install the
 * toolbar, set its title and up arrow, and hide the soft keyboard.
 */
package app.resources;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenratro.apps.unitconverter.R;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate so that the light style applies to the views
        // created afterwards.
        if (PreferencesProvider.getInstance(this).isLightTheme()) {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow enabled by setToolbarHomeNavigation arrives as android.R.id.home, and
            // finishing closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    protected void setToolbarHomeNavigation(boolean flag) {

        // There is no action bar when the theme has none and setupToolbar installed none, so the
        // call is skipped instead of failing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(flag);
        }

    }

    protected void setToolbarTitle(int title) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

    }


    // Hides the soft keyboard from the focused view, if one has focus.
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    // Installs the layout's toolbar where it has one; otherwise the theme's action bar stays.
    protected void setupToolbar(boolean homeNavigation) {
        if (findViewById(R.id.toolbar) != null) {
            setupToolbar();
        }
        setToolbarHomeNavigation(homeNavigation);
    }

}
