/*
 * Each test builds one of the other version's activities with Robolectric and checks it through
 * what it shows and does: drawer items, started intents, dialogs, toasts, stored preferences,
 * converted values and the hosted fragment. The back-button test depends on the order of its
 * presses, because rating the app changes what the next back press does.
 */
package com.fenratro.apps.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.fragments.SettingsFragment;
import app.unitconverter.util.PrefsHelper;

/**
 * The other version's own screens: its main screen's drawer and back button, its converter host
 * and its settings host.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    @Test
    public void drawerHasItsOwnItemsAndOpensTheFinanceManagerStorePage() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigationView);

        // The drawer menu has no currency converter item.
        assertNull(drawer.getMenu().findItem(R.id.currencyConverter));
        // Runs the item as if it were picked, so the drawer's handler starts the store intent.
        drawer.getMenu().performIdentifierAction(R.id.financeManager, 0);

        Intent store = shadowOf(activity).getNextStartedActivity();
        // The handler starts a view intent at the store listing address.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.money.planner.finance.manager.wallet",
                store.getDataString());
    }

    @Test
    public void backShowsTheRatingDialogUntilRatedThenNeedsTwoPresses() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        // Before the app is marked rated, back opens the rating dialog instead of leaving.
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertTrue(rating.findViewById(R.id.ratingBar) != null);
        rating.findViewById(R.id.btnRateNow).performClick(); // no stars: thanks, marked rated
        // The rated state is kept in preferences under IS_RATED, which changes what back does
        // next.
        assertTrue(PrefsHelper.getBoolean(activity, "IS_RATED", false));

        activity.onBackPressed();
        // Once rated, the first back press only toasts and the screen stays open.
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void converterHostShowsTheCategoryOfTheFlowAndConverts() {
        // Flow 0 selects the category, and the title shows it as Distance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flow", 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Distance", activity.getSupportActionBar().getTitle());
        ((EditText) activity.findViewById(R.id.header_value_from)).setText("2");
        // Typing 2 converts at once to 1.242742384, a factor of 0.621371192 between the default
        // units.
        assertEquals("1.242742384", ((TextView) activity.findViewById(R.id.header_value_to)).getText().toString());
    }

    @Test
    public void settingsHostShowsTheSettingsList() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The settings list is a framework PreferenceFragment placed in fragment_container.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof SettingsFragment);
        assertTrue(fragment.findPreference("light_theme") != null);
    }
}
