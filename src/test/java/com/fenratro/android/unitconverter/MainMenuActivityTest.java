/*
 * Drives MainMenuActivity under Robolectric through tabs, grid taps, menus, the drawer, back
 * presses, shortcuts and preference changes, then checks which activity, dialog or toast followed.
 * Each started intent is read off the shadow's queue, and each read removes it, so every check
 * takes the intent from the action just before it. Preferences written through PrefsHelper last
 * across launches inside one test. That is how the recent list, the rated flag and the grace
 * launch count carry from one launch to the next, so the order of launches in a test matters.
 */
package com.fenratro.android.unitconverter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenratro.apps.unitconverter.activities.FavouritesActivity;
import com.fenratro.apps.unitconverter.activities.calculations.AreaCalculatorActivity;
import com.fenratro.android.unitconverter.activities.tools.CurrencyConverterActivity;
import com.fenratro.android.unitconverter.activities.tools.LevelActivity;
import com.fenratro.android.unitconverter.activities.tools.PrayerTimesActivity;
import com.fenratro.android.unitconverter.activities.tools.ScientificCalculatorActivity;
import com.fenratro.android.unitconverter.activities.tools.SpeedoMeterActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.consent.ConsentFormLoader;
import app.resources.PreferencesProvider;
import app.unitconverter.util.AppSettings;
import app.unitconverter.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * Namespace for android: attributes, which getAttributeValue needs together with the local
     * name to find targetClass, name and value.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private static MainMenuActivity launch() {
        return launch(new Intent());
    }

    /**
     * setup takes the activity to resumed. The idle then runs work already due on the main looper,
     * while work delayed into the future still waits, which is why the prompt test idles for a
     * second.
     */
    private static MainMenuActivity launch(Intent intent) {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Selects the tab, checks that the pager followed to the same index, and searches that page
     * fragment's view, so a change in tab order shows up as a failed index check.
     */
    private static GridView grid(MainMenuActivity activity, int page, int id) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(page).select();
        shadowOf(getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(page, pager.getCurrentItem());
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.requireView().findViewById(id);
    }

    /**
     * Sends a press and release to the item view itself, so only listeners on that view react, not
     * the grid's item click listener.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /**
     * Takes the oldest unread started intent, or null if nothing was started since the last read.
     */
    private static Intent started(MainMenuActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Resolves the started component to a Class so it can be compared with class literals. If
     * nothing was started, this throws a NullPointerException.
     */
    private static Class<?> startedClass(MainMenuActivity activity) throws ClassNotFoundException {
        return Class.forName(started(activity).getComponent().getClassName());
    }

    @Test
    public void startShowsThreeTabsOverTheirGridsAndCardsOpenScreens() throws Exception {
        MainMenuActivity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Conversions", tabs.getTabAt(0).getText());
        assertEquals("Tools", tabs.getTabAt(1).getText());
        assertEquals("Calculations", tabs.getTabAt(2).getText());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & 4) != 0); // home as up: the drawer toggle

        GridView conversions = grid(activity, 0, R.id.menuGridView);
        // Card 1 opens the distance conversion with flow 0 in MainActivity, while card 0 opens the
        // currency converter, a separate activity.
        assertEquals(41, conversions.getCount());
        tap(conversions.getChildAt(1));
        Intent distance = started(activity);
        assertEquals(MainActivity.class.getName(), distance.getComponent().getClassName());
        assertEquals(0, distance.getIntExtra("flow", -1));
        tap(conversions.getChildAt(0));
        assertEquals(CurrencyConverterActivity.class, startedClass(activity));

        GridView tools = grid(activity, 1, R.id.menuGridView);
        assertEquals(15, tools.getCount());
        tap(tools.getChildAt(0));
        assertEquals(ScientificCalculatorActivity.class, startedClass(activity));

        GridView calculations = grid(activity, 2, R.id.menuGridView);
        assertEquals(11, calculations.getCount());
        tap(calculations.getChildAt(0));
        assertEquals(AreaCalculatorActivity.class, startedClass(activity));
    }

    @Test
    public void recentRowShowsStoredConversionsAndTapsAddNoneBehindThePremiumCheck() {
        MainMenuActivity fresh = launch();
        GridView freshGrid = grid(fresh, 0, R.id.menuGridView);
        // With nothing stored, a tap on card 3 still stores nothing: the key stays unset and the
        // row stays GONE, because MenuFragment hides it when RecentAdapter is empty.
        tap(freshGrid.getChildAt(3));
        assertNull(PrefsHelper.getString(fresh, "RECENT_CONVERSION_ITEMS", null));
        assertEquals(View.GONE, fresh.findViewById(R.id.layout_recently_used).getVisibility());

        // The JSON uses RecentConversion's field names, and the next launch builds a new
        // RecentAdapter, which reads it.
        PrefsHelper.putString(fresh, "RECENT_CONVERSION_ITEMS",
                "[{\"iconName\":\"ic_mass\",\"title\":\"Mass\",\"flow\":3}]");
        MainMenuActivity activity = launch();
        GridView recent = grid(activity, 0, R.id.recentItemsGridView);
        // The grid's parent must be the layout that MenuFragment shows once the adapter has items.
        assertEquals(View.VISIBLE, ((View) recent.getParent()).getVisibility());
        assertEquals("Mass", ((TextView) recent.getChildAt(0).findViewById(R.id.tv_menu)).getText().toString());
        tap(recent.getChildAt(0));
        // The stored flow, 3, is the extra the tap passes on.
        assertEquals(3, started(activity).getIntExtra("flow", -1));
    }

    @Test
    public void optionsMenuOpensItsScreens() throws Exception {
        MainMenuActivity activity = launch();
        int[] items = {R.id.menu_currency_converter, R.id.menu_favourites, R.id.menu_prayer_times,
                R.id.menu_scientific_calculator, R.id.menu_settings};
        Class<?>[] screens = {CurrencyConverterActivity.class, FavouritesActivity.class, PrayerTimesActivity.class,
                ScientificCalculatorActivity.class, PreferencesActivity.class};
        // The two arrays run in step, so item i must open screens[i], and each pass reads exactly
        // one started intent.
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i], startedClass(activity));
        }
    }

    @Test
    public void drawerItemsOpenScreensDialogsAndIntents() throws Exception {
        MainMenuActivity activity = launch();
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        int[] items = {R.id.favourites, R.id.currencyConverter, R.id.scientificCalculator, R.id.speedMeter, R.id.menu_settings};
        Class<?>[] screens = {FavouritesActivity.class, CurrencyConverterActivity.class,
                ScientificCalculatorActivity.class, SpeedoMeterActivity.class, PreferencesActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Runs the drawer item's selection handling as a tap would, without opening the
            // drawer.
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i], startedClass(activity));
        }

        drawer.getMenu().performIdentifierAction(R.id.viewMore, 0);
        // Only the store page prefix is checked, not the developer id after it.
        assertTrue(started(activity).getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        drawer.getMenu().performIdentifierAction(R.id.share, 0);
        // Share and feedback go through a chooser, so the real intent sits in its EXTRA_INTENT.
        Intent share = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.fenratro.android.unitconverter"));

        drawer.getMenu().performIdentifierAction(R.id.feedback, 0);
        Intent mail = started(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        // The device info comes from the build values Robolectric supplies.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("My device info: \nRobolectric"));

        drawer.getMenu().performIdentifierAction(R.id.tryPremium, 0);
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        // Opened from the drawer, the dialog hides cbNAA. The launch prompt in the next test is
        // the one whose cbNAA gets clicked.
        assertEquals(View.GONE, premium.findViewById(R.id.cbNAA).getVisibility());
    }

    @Test
    public void premiumPromptComesAfterLaunchUntilNeverAskIsChosen() {
        MainMenuActivity activity = launch();
        // The prompt is posted with a delay, so a plain idle would not show it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // cbNAA is ticked before Continue, which dismisses the prompt and opens the premium app's
        // store page.
        prompt.findViewById(R.id.cbNAA).performClick();
        prompt.findViewById(R.id.btnContinue).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=com.fenratro.android.unitconverter_pro",
                started(activity).getDataString());

        launch();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a new launch and a second's wait the latest dialog is still the old one, so no new
        // prompt was made once cbNAA was chosen.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheRatingDialogUntilRated() {
        MainMenuActivity activity = launch();
        activity.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // Later closes the dialog and lets the back press finish the activity.
        rating.findViewById(R.id.btnLater).performClick();
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.onBackPressed();
        rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4.6f);
        rating.findViewById(R.id.btnRateNow).performClick();
        assertEquals("Thank you for rating Unit Converter!", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
        assertNull(started(activity));

        // Clearing IS_RATED brings the dialog back on the next press, whatever the 4.6 path
        // stored.
        PrefsHelper.putBoolean(activity, "IS_RATED", false);
        activity.onBackPressed();
        rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4.7f);
        rating.findViewById(R.id.btnRateNow).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.fenratro.android.unitconverter",
                started(activity).getDataString());
        assertTrue(PrefsHelper.getBoolean(activity, "IS_RATED", false));
    }

    @Test
    public void onceRatedBackTwiceWithinTwoSecondsLeaves() {
        MainMenuActivity activity = launch();
        PrefsHelper.putBoolean(activity, "IS_RATED", true);
        // With IS_RATED set, back shows a toast instead of the dialog and starts a two-second
        // window.
        activity.onBackPressed();
        assertEquals("Press back again to leave", ShadowToast.getTextOfLatestToast());
        // Waiting two seconds lets the window lapse, so this press only opens a new one, and the
        // next press, with no time passed, leaves.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declaredShortcutsOpenTheirToolsOnTop() throws Exception {
        // Loads the shortcuts XML named by MainMenuActivity's meta-data and walks it with a pull
        // parser. It builds one intent per shortcut from its intent and extra tags and launches it
        // at the shortcut's end tag.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new ComponentName(RuntimeEnvironment.getApplication(), MainMenuActivity.class), PackageManager.GET_META_DATA);
        XmlResourceParser shortcuts = RuntimeEnvironment.getApplication().getResources().getXml(
                info.metaData.getInt("android.app.shortcuts"));
        List<Class<?>> opened = new ArrayList<>();
        Intent intent = null;
        for (int event = shortcuts.next(); event != XmlPullParser.END_DOCUMENT; event = shortcuts.next()) {
            if (event == XmlPullParser.START_TAG && shortcuts.getName().equals("intent")) {
                intent = new Intent().setClassName(shortcuts.getAttributeValue(ANDROID, "targetPackage"),
                        shortcuts.getAttributeValue(ANDROID, "targetClass"));
            } else if (event == XmlPullParser.START_TAG && shortcuts.getName().equals("extra")) {
                intent.putExtra(shortcuts.getAttributeValue(ANDROID, "name"), shortcuts.getAttributeValue(ANDROID, "value"));
            } else if (event == XmlPullParser.END_TAG && shortcuts.getName().equals("shortcut")) {
                // Reset before each launch so the check after it shows that this shortcut's
                // handling set appLaunched.
                AppSettings.companion.setAppLaunched(false);
                ActivityController<? extends Activity> target = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup();
                // The shortcut's target activity passes the tap on by starting the tool, and that
                // started class is what gets collected.
                opened.add(Class.forName(shadowOf(target.get()).getNextStartedActivity().getComponent().getClassName()));
                assertTrue(AppSettings.companion.getAppLaunched());
                AppSettings.companion.setAppLaunched(false);
                target.recreate();      // a rotation handles the shortcut no second time
                assertNull(shadowOf(target.get()).getNextStartedActivity());
                assertFalse(AppSettings.companion.getAppLaunched());
            }
        }
        // The order follows the XML, so reordering shortcuts there changes this list.
        assertEquals(Arrays.asList(CurrencyConverterActivity.class, LevelActivity.class,
                ScientificCalculatorActivity.class, SpeedoMeterActivity.class), opened);
    }

    @Test
    @Config(qualifiers = "notnight")
    public void themeChangeRecreatesInTheChosenThemeAndLanguageChangeRestarts() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        MainMenuActivity dark = controller.get();
        // Under notnight, with light_theme never set, the screen still starts dark, so dark is the
        // default rather than following the system mode.
        assertFalse(isLight(dark));
        // commit writes at once. After idling, the controller holds a new instance in the light
        // theme, and setting the preference back to false recreates it dark.
        PreferencesProvider.getInstance(dark).getPreferences().edit().putBoolean("light_theme", true).commit();
        shadowOf(getMainLooper()).idle();
        assertNotSame(dark, controller.get());
        assertTrue(isLight(controller.get()));
        PreferencesProvider.getInstance(dark).getPreferences().edit().putBoolean("light_theme", false).commit();
        shadowOf(getMainLooper()).idle();
        assertFalse(isLight(controller.get()));

        MainMenuActivity activity = controller.get();
        // A language change instead starts MainMenuActivity over with CLEAR_TOP and switches this
        // instance's locale at once, with no idle needed.
        PreferencesProvider.getInstance(activity).getPreferences().edit().putString("language", "en").commit();
        Intent restart = started(activity);
        assertEquals(MainMenuActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(Locale.ENGLISH, activity.getResources().getConfiguration().locale);
    }

    /**
     * Non-zero data for isLightTheme in the activity's current theme means a light theme.
     */
    private static boolean isLight(MainMenuActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    @Test
    public void adsStartWithoutConsentOnTheFirstLaunchAndAfterConsentLater() {
        MainMenuActivity first = launch();
        // On the first launch the grace count becomes 1 and ads may not be requested yet. On the
        // second it becomes 2 and ads may be requested. A third launch leaves the count at 2, so
        // it stops growing there.
        assertEquals(1, PrefsHelper.getInt(first, "APP_GRACE_LAUNCHES", 0));
        assertFalse(ConsentFormLoader.getConsentInformation(first).canRequestAds());

        launch();
        assertEquals(2, PrefsHelper.getInt(first, "APP_GRACE_LAUNCHES", 0));
        assertTrue(ConsentFormLoader.getConsentInformation(first).canRequestAds());

        launch();
        assertEquals(2, PrefsHelper.getInt(first, "APP_GRACE_LAUNCHES", 0));
    }
}
