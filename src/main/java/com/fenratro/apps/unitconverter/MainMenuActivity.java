/*
 * Hosts the main screen: a tab strip over a three-page view pager, a side drawer of links to
 * tools, favourites, settings, sharing, feedback and store pages, and a banner ad. A presenter is
 * built and initialised in onCreate before the layout is set, and a shared-preferences listener
 * recreates the screen on a theme change or asks the presenter to apply a new language. Counters
 * and flags kept in preferences decide whether back opens a rating dialog and whether a premium
 * prompt appears.
 */
package com.fenratro.apps.unitconverter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.fenratro.android.unitconverter.R;
import com.fenratro.apps.unitconverter.activities.FavouritesActivity;
import com.fenratro.apps.unitconverter.activities.tools.ScientificCalculatorActivity;
import com.fenratro.apps.unitconverter.activities.tools.SpeedoMeterActivity;

import app.resources.PreferencesProvider;
import app.resources.BaseActivity;

import app.adapters.ConverterPagerAdapter;

import com.fenratro.apps.unitconverter.databinding.ActivityMainMenuBinding;

import app.ads.AdBanner;

import app.mainmenu.MainMenuPresenter;
import app.mainmenu.MainMenuView;

import app.unitconverter.util.AppSettings;
import app.unitconverter.util.DateUtils;
import app.unitconverter.util.DialogHelper;
import app.unitconverter.util.LaunchIntents;
import app.unitconverter.util.PrefsHelper;

public class MainMenuActivity extends BaseActivity implements
        MainMenuView,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Created anew in each onCreate, and also called from the preference listener when the
     * language key changes.
     */
    private MainMenuPresenter controller;

    private ActivityMainMenuBinding binding;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    /**
     * Set only when onBackPressed shows the dialog, and both dialog callbacks dismiss it through
     * this field, so they rely on that having happened first.
     */
    private Dialog ratingDialog;

    /**
     * Stays true for 2000 ms after a first back press once the app is rated; a second press inside
     * that window leaves the screen.
     */
    private boolean backPressedOnce = false;

    @Override
    public void restartApp() {
        // Starts the relaunch intent from LaunchIntents, so how the current task is replaced
        // depends on what that intent carries.
        startActivity(LaunchIntents.getRelaunchIntent(this));
    }

    @Override
    public void onBackPressed() {
        // Until IS_RATED is stored, every back press shows the rating dialog instead of leaving:
        // its close action finishes the activity and its rating action stores IS_RATED.
        if (!PrefsHelper.getBoolean(this, "IS_RATED", false)) {
            ratingDialog = DialogHelper.showRateDialog(this, this::dismissRatingAndFinish, this::submitRating);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, getString(R.string.press_again), Toast.LENGTH_SHORT).show();
                // Example: a press at 0 ms shows the toast and a press at 1500 ms exits, while a
                // press at 2500 ms finds the flag reset and shows the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before the presenter is created, but it only becomes the content
        // view after init has run.
        binding = ActivityMainMenuBinding.inflate(getLayoutInflater());

        controller = new MainMenuPresenter(
                this,
                this,
                PreferencesProvider.getInstance(this)
        );

        // With readAgain true the defaults from preferences.xml are applied on every create, still
        // without overwriting values that are already saved.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
        // Registered here and removed in onDestroy, so each live instance reacts to preference
        // changes exactly once.
        PreferencesProvider.getInstance(this).getPreferences().registerOnSharedPreferenceChangeListener(this);

        controller.init();
        setContentView(binding.getRoot());

        //------------------- DRAWER MENU  -------------------//

        drawerLayout = findViewById(R.id.activity_drawer_main);
        // The toggle links the drawer to the action bar home button, and syncState makes its
        // indicator match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Shows the home button that the toggle intercepts in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.navigationView);
        // Must come before the premium check below, since it clears and re-inflates the drawer
        // menu and would bring back a removed item.
        setupNavigationView();

        //-------------------- BANNER STARTS ------------------//

        MobileAds.initialize(this);

        // Loads the banner with an ad unit string from resources once the ads SDK has been
        // initialised.
        AdBanner.load(this, getString(R.string.admob_banner_main_screen));


        //------------------------- TABS --------------------------//
        binding.tabLayout.addTab(binding.tabLayout.newTab().
                setText(getString(R.string.conversions)).
                setIcon(getDrawable(R.drawable.ic_area)));

        binding.tabLayout.addTab(binding.tabLayout.newTab().
                setText(getString(R.string.tools)).
                setIcon(getDrawable(R.drawable.ic_tools)));

        binding.tabLayout.addTab(binding.tabLayout.newTab().
                setText(getString(R.string.calculations)).
                setIcon(getDrawable(R.drawable.ic_menu_calculator)));


        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        final ViewPager viewPager = findViewById(R.id.view_pager);
        // The page count comes from the tab count, so the adapter is built only after all three
        // tabs have been added.
        final ConverterPagerAdapter adapter = new ConverterPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Two listeners keep the widgets in step: a swipe selects the matching tab, and tapping a
        // tab moves the pager to its position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Counts every onCreate, including a recreate after a theme change; a stored 4 becomes 5.
        PrefsHelper.putInt(this, "RATING_POPUP_COUNT", PrefsHelper.getInt(this, "RATING_POPUP_COUNT", 0) + 1);

        Menu menu = navigationView.getMenu();
        // Premium users lose the drawer's premium entry, and because setupNavigationView has
        // already run, the item is removed from the menu that is actually shown.
        if (DateUtils.isPremiumUser(this)) {
            menu.removeItem(R.id.tryPremium);
        } else {
            if (!PrefsHelper.getBoolean(this, "IS_NEVER_ASK_PREMIUM", false)) {
                new Handler().postDelayed(this::showPremiumPrompt, 1000);
            }
            // Only non-premium users set this flag here, 3000 ms after onCreate.
            new Handler().postDelayed(MainMenuActivity::setAppLaunchedFlag, 3000);
            int appGraceCount = PrefsHelper.getInt(this, "APP_GRACE_LAUNCHES", 0);
            // Counts only up to three: stored values 0, 1 and 2 each go up by one, so the value
            // settles at 3 and stays there.
            if (appGraceCount <= 2) {
                PrefsHelper.putInt(this, "APP_GRACE_LAUNCHES", appGraceCount + 1);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferencesProvider.getInstance(this).getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the home button first and opens or closes the drawer before any menu id
        // is checked.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_favourites:
                openFavourites();
                break;
            case R.id.menu_scientific_calculator:
                openScientificCalculator();
                break;
            case R.id.menu_settings:
                PreferencesActivity.launchFrom(this);
                break;
        }
        // Handled items also fall through to the base class call, whose result is what gets
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A theme change needs a full recreate. A language change is applied by the controller in
        // place, then the app is started again.
        if (key.equals("light_theme")) {
            // recreate runs onCreate again, so the launch counter and the delayed tasks scheduled
            // there run again as well.
            recreate();
        } else if (key.equals("language")) {
            controller.applyLanguage();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //---------------------------------------------------------------------------------------------//
    //                                    Private Methods                                          //
    //---------------------------------------------------------------------------------------------//

    /**
     * Dismisses rating dialog and finishes current activity.
     */
    private void dismissRatingAndFinish(View v) {
        // Finishes without storing IS_RATED, so the dialog shows again on a later back press.
        ratingDialog.dismiss();
        finish();
    }

    /**
     * Submits rating of User on Rating Dialogue.
     */
    private void submitRating(View v, float value) {
        // A rating of 4.7 or more, such as 5.0, opens the store page, while a lower one, such as
        // 4.5, only gets a thank-you toast. Either way IS_RATED is stored, so back switches to the
        // press-twice exit.
        if (value >= 4.7) {
            openRatingStore();
        } else {
            Toast.makeText(this, getString(R.string.rating_thanks) + " " + getString(R.string.app_name) + "!", Toast.LENGTH_LONG).show();
        }
        PrefsHelper.putBoolean(this, "IS_RATED", true);
        ratingDialog.dismiss();
    }

    /**
     * Shows premium prompt.
     */
    private void showPremiumPrompt() {
        // Runs 1000 ms after onCreate, whereas the drawer's premium item opens the same dialog
        // with false instead of true.
        DialogHelper.showPremiumDialog(this, true);
    }

    private static void setAppLaunchedFlag() {
        AppSettings.companion.setAppLaunched(true);
    }


    private boolean onDrawerItemSelected(MenuItem menuItem) {
        // Closes the drawer before acting, and returns true for every item, so each tap counts as
        // handled, ids without a case included.
        drawerLayout.closeDrawer(GravityCompat.START);
        switch (menuItem.getItemId()) {
            case R.id.feedback:
                sendFeedbackEmail();
                break;
            case R.id.share:
                shareApp();
                break;
            case R.id.favourites:
                openFavourites();
                break;
            case R.id.menu_settings:
                PreferencesActivity.launchFrom(MainMenuActivity.this);
                break;
            case R.id.scientificCalculator:
                openScientificCalculator();
                break;
            case R.id.viewMore:
                openDeveloperStore();
                break;
            case R.id.tryPremium:
                DialogHelper.showPremiumDialog(MainMenuActivity.this, false);
                break;
            case R.id.financeManager:
                openFinanceManagerStore();
                break;
            case R.id.speedMeter:
                openSpeedMeter();
                break;
        }
        return true;
    }

    public void openDeveloperStore() {
        // Opens the developer's store listing in whichever app handles the web link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(intent);
    }

    private void openFavourites() {
        startActivity(new Intent(this, FavouritesActivity.class));
    }

    private void openFinanceManagerStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.money.planner.finance.manager.wallet")));
    }

    private void openRatingStore() {
        String appPackageName = getPackageName();
        // Builds the store link from this app's own package name, so it follows whatever package
        // is installed.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    private void openScientificCalculator() {
        startActivity(new Intent(this, ScientificCalculatorActivity.class));
    }

    private void openSpeedMeter() {
        startActivity(new Intent(this, SpeedoMeterActivity.class));
    }

    private void sendFeedbackEmail() {
        // SENDTO with a bare mailto URI narrows the targets to apps that handle email. Recipient,
        // subject and a body with device details from DeviceInfo go in as extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(new Uri.Builder().scheme("mailto").build());
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\nMy device info: \n" + DeviceInfo.getDeviceInfo() + "\nApp version: 3.8.2\nFeedback:\n");
        try {
            // If no activity can take the intent, the ActivityNotFoundException is caught and
            // turned into a short toast.
            startActivity(Intent.createChooser(emailIntent, "Send feedback"));
        } catch (ActivityNotFoundException exception) {
            // No installed mail activity.
            Toast.makeText(this, R.string.about_no_email, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupNavigationView() {
        // The shared layout carries the main version's drawer menu: this version shows its own items.
        navigationView.getMenu().clear();
        navigationView.inflateMenu(R.menu.menu_drawer_other);
        // Every drawer tap goes to onDrawerItemSelected.
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
    }

    private void shareApp() {
        String appPackageName = getPackageName();
        // Shares plain text made of the invitation, an install prompt and the store link for this
        // package, under a chooser titled with the share label followed by the app name.
        ShareCompat.IntentBuilder.from(this)
                .setText(getString(R.string.invitation_message) + "\n\n" + getString(R.string.please_install_from) + ":\nhttps://play.google.com/store/apps/details?id=" + appPackageName)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_app) + getString(R.string.app_name))
                .startChooser();
    }
}
