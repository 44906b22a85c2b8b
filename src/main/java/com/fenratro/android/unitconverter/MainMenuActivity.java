/*
 * Drives the main menu screen: a navigation drawer, an options menu and a three-tab pager, plus
 * premium, rating and ad-consent handling. onCreate builds the presenter, registers this activity
 * for preference changes and wires the drawer toggle, which hides the ad container while the
 * drawer is open. Tab taps and pager swipes are synced both ways. For non-premium users a stored
 * grace counter decides whether ads start directly or only after a consent update, and loadAds
 * runs initialization at most once. Theme and language preference changes are handled while the
 * activity is alive, and back presses go through a rating dialog until the app is marked rated.
 */
package com.fenratro.android.unitconverter;

import app.adapters.ConverterPagerAdapter;
import app.ads.AdBanner;
import app.binding.MainMenuBinding;
import app.consent.ConsentFormLoader;
import app.consent.ConsentInformation;
import app.consent.ConsentRequestParameters;
import app.consent.FormError;
import app.mainmenu.MainMenuPresenter;
import app.mainmenu.MainMenuView;
import app.resources.BaseActivity;
import com.fenratro.apps.unitconverter.DeviceInfo;
import app.resources.PreferencesProvider;
import app.unitconverter.util.AppSettings;
import app.unitconverter.util.DateUtils;
import app.unitconverter.util.DialogHelper;
import app.unitconverter.util.LaunchIntents;
import app.unitconverter.util.PrefsHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ShareCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.fenratro.apps.unitconverter.activities.FavouritesActivity;
import com.fenratro.android.unitconverter.activities.tools.CurrencyConverterActivity;
import com.fenratro.android.unitconverter.activities.tools.LevelActivity;
import com.fenratro.android.unitconverter.activities.tools.PrayerTimesActivity;
import com.fenratro.android.unitconverter.activities.tools.ScientificCalculatorActivity;
import com.fenratro.android.unitconverter.activities.tools.SpeedoMeterActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements MainMenuView for the presenter and listens to shared preference changes between
 * onCreate and onDestroy.
 */
@SuppressLint({ "NonConstantResourceId" })
public class MainMenuActivity extends BaseActivity implements MainMenuView, SharedPreferences.OnSharedPreferenceChangeListener {

	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;

	private MainMenuBinding binding;
	private MainMenuPresenter presenter;

	// Set each time onBackPressed shows the rating dialog; both rating callbacks dismiss it.
	private Dialog ratingDialog;

	// True for two seconds after a first back press once the app is rated; a second press in that
	// window leaves the screen.
	private boolean backPressedOnce = false;
	// Assigned in initConsentAndAds and read again in onConsentFormError, so the form callback
	// must only run after that assignment.
	private ConsentInformation consentInformation;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initialize dependencies
		binding = MainMenuBinding.inflate(getLayoutInflater());
		// The activity is passed both as context and as the view the presenter reports to.
		presenter = new MainMenuPresenter(this, this,
				PreferencesProvider.getInstance(this));

		// read default preferences from resources
		PreferenceManager.setDefaultValues(this, R.xml.preferences, true);

		// register to preference changes
		PreferencesProvider.getInstance(this).getPreferences().registerOnSharedPreferenceChangeListener(this);

		presenter.init();

		setContentView(binding.getRoot());

		// get drawer layout from root view
		drawerLayout = findViewById(R.id.activity_drawer_main);

		// Anonymous toggle subclass: besides the drawer indicator, it hides the ad container when
		// the drawer opens and shows it again when it closes.
		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open,
				R.string.close) {
			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				binding.adsLayout.adViewContainer.setVisibility(View.GONE);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
				binding.adsLayout.adViewContainer.setVisibility(View.VISIBLE);
			}
		};
		drawerLayout.addDrawerListener(drawerToggle);
		// Aligns the toolbar indicator with the drawer's current open or closed state.
		drawerToggle.syncState();

		// setup toolbar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// get navigation view and inflate drawer items menu
		navigationView = findViewById(R.id.navigationView);
		// Depends on navigationView being assigned just above; calling it earlier would
		// dereference a null field.
		setupNavigationDrawer();

		// setup ads
		AdBanner.load(
				this, getString(R.string.admob_banner_main_screen));

		//setup tabs
		binding.tabLayout.addTab(
				binding.tabLayout.newTab().setText(
						getString(R.string.conversions)).setIcon(
						getDrawable(R.drawable.ic_area)));
		// Tabs get positions in the order they are added (0 conversions, 1 tools, 2 calculations),
		// and the pager pages follow the same positions.
		binding.tabLayout.addTab(
				binding.tabLayout.newTab().setText(
						getString(R.string.tools)).setIcon(
						getDrawable(R.drawable.ic_tools)));
		binding.tabLayout.addTab(
				binding.tabLayout.newTab().setText(
						getString(R.string.calculations)).setIcon(
						getDrawable(R.drawable.ic_menu_calculator)));
		binding.tabLayout.setTabGravity(
				TabLayout.GRAVITY_FILL);
		binding.tabLayout.setTabMode(
				TabLayout.MODE_FIXED);
		// setup pager and tabs
		final ViewPager viewPager = findViewById(R.id.view_pager);
		// The page count comes from the tab count, so all three tabs must be added before this
		// adapter is built.
		final ConverterPagerAdapter adapter = new ConverterPagerAdapter(getSupportFragmentManager(),
				binding.tabLayout.getTabCount());
		viewPager.setAdapter(adapter);
		// Swiping the pager moves the selected tab.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
				binding.tabLayout));
		// Tapping a tab moves the pager to the same position; together with the page listener this
		// keeps both in step.
		binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// increment rating prompt counter
		final int ratingPopupCount = PrefsHelper.getInt(this,
				"RATING_POPUP_COUNT", 0);
		// Incremented on every onCreate, including recreation after a theme change.
		PrefsHelper.putInt(this, "RATING_POPUP_COUNT",
				ratingPopupCount + 1);

		Menu menu = navigationView.getMenu();
		// Premium users lose the premium drawer item and skip the premium prompt, the launch flag
		// and all ad setup below.
		if (DateUtils.isPremiumUser(this)) {
			menu.removeItem(R.id.tryPremium);
		} else {
			// Unless the user opted out, the premium dialog appears one second after creation.
			boolean neverAskPremium = PrefsHelper.getBoolean(this,
					"IS_NEVER_ASK_PREMIUM", false);
			if (!neverAskPremium)
				new Handler().postDelayed(
						this::showPremiumPrompt, 1000);
			// Sets the launch flag three seconds after launch.
			new Handler().postDelayed(
					MainMenuActivity::setAppLaunchedFlag, 3000);
			int appGraceLaunches = PrefsHelper.getInt(this,
					"APP_GRACE_LAUNCHES", 0);
			// Trace: stored 0 writes 1 and initializes ads directly; stored 1 writes 2,
			// initializes directly, and since the value is now 2 also starts the consent flow;
			// stored 2 or more goes straight to consent.
			if (appGraceLaunches <= 1) {
				PrefsHelper.putInt(this, "APP_GRACE_LAUNCHES",
						++appGraceLaunches);
				// initialize the Mobile Ads SDK.
				MobileAds.initialize(this);

			}
			// after the grace launches, ask for consent before loading ads
			if (appGraceLaunches > 1) {
				initConsentAndAds();
			}
		}

		// handle shortcuts, once: a recreated screen was already handled
		if (savedInstanceState == null) handleShortcut();
	}

	// Static, so the delayed callback posted in onCreate does not hold a reference to this
	// activity.
	private static void setAppLaunchedFlag() {
		AppSettings.companion.setAppLaunched(true);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// inflate menu
		getMenuInflater().inflate(R.menu.menu_activity_main_menu, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unregister from preference changes
		PreferencesProvider.getInstance(this).getPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// The drawer toggle consumes the home button to open or close the drawer before any menu
		// id is checked.
		if (drawerToggle.onOptionsItemSelected(item))
			return true;

		switch (item.getItemId()) {
			case R.id.menu_currency_converter:
				openCurrencyConverter();
				break;
			case R.id.menu_favourites:
				openFavourites();
				break;
			case R.id.menu_prayer_times:
				openPrayerTimes();
				break;
			case R.id.menu_scientific_calculator:
				openScientificCalculator();
				break;
			case R.id.menu_settings:
				// show preferences activity
				PreferencesActivity.launch(this);
				break;
		}
		// Handled items still fall through to the superclass, whose result is returned.
		return super.onOptionsItemSelected(item);
	}

	private NavigationView navigationView;

	private void setupNavigationDrawer() {
		// set navigation drawer item listener
		navigationView.setNavigationItemSelectedListener(
				this::onDrawerItemSelected);
	}

	// Closes the drawer before acting on the item. Returning true for every item, including
	// unknown ids, marks the tapped item as selected in the navigation view.
	private boolean onDrawerItemSelected(final MenuItem item) {
		// close drawer
		drawerLayout.closeDrawer(Gravity.START);

		switch (item.getItemId()) {
			case R.id.favourites:

				openFavourites();
				break;

			case R.id.currencyConverter:

				openCurrencyConverter();
				break;

			case R.id.scientificCalculator:

				openScientificCalculator();
				break;

			case R.id.speedMeter:

				openSpeedoMeter();
				break;

			case R.id.tryPremium:

				DialogHelper.showPremiumDialog(this, false);
				break;

			case R.id.viewMore:

				openDeveloperPage();
				break;

			case R.id.share:

				shareApp();
				break;

			case R.id.feedback:

				sendFeedback();
				break;

			case R.id.menu_settings:

				PreferencesActivity.launch(this);
				break;
		}
		return true;
	}

	private void openFavourites() {
		startActivity(new Intent(this, FavouritesActivity.class));
	}

	private void openCurrencyConverter() {
		startActivity(
				new Intent(this, CurrencyConverterActivity.class));
	}

	private void openPrayerTimes() {
		startActivity(
				new Intent(this, PrayerTimesActivity.class));
	}

	private void openScientificCalculator() {
		startActivity(new Intent(this,
				ScientificCalculatorActivity.class));
	}

	private void openSpeedoMeter() {
		startActivity(new Intent(this, SpeedoMeterActivity.class));
	}

	// getAndSet makes the first caller win; later calls from the immediate check or the form
	// callback return without initializing again.
	private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
	private void loadAds() {
		if (adsInitialized.getAndSet(true)) {
			return;
		}
		MobileAds.initialize(this);
	}

	// Requests a consent update, then checks canRequestAds right away with whatever consent state
	// is available. The form callback repeats the check, and the guard in loadAds keeps
	// initialization to a single run.
	private void initConsentAndAds() {

		// Set tag for under age of consent. false means users are not under age.
		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();

		// set consent information latest instance and request consent info update
		consentInformation = ConsentFormLoader.getConsentInformation(this);
		// On success the consent form is loaded and shown when required; update errors go to a
		// handler that does nothing.
		consentInformation.requestConsentInfoUpdate(this, params, this::loadConsentForm, MainMenuActivity::ignoreConsentError);

		if (consentInformation.canRequestAds()) {
			loadAds();
		}
	}

	private void loadConsentForm() {
		ConsentFormLoader.loadAndShowConsentFormIfRequired(this, this::onConsentFormError);
	}

	// Update errors are dropped; ads still start if the check in initConsentAndAds allows them.
	private static void ignoreConsentError(FormError error) {

	}

	// A null error means the form step finished without failure. Either way, ads load if consent
	// now permits them.
	private void onConsentFormError(FormError consentError) {
		// handle form loading error
		if (consentError != null) {
			Log.w("ContentValues",
					String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
		}

		// initialize mobile ads if they can be requested
		if (consentInformation.canRequestAds()) {
			loadAds();
		}
	}

	// The mailto URI has no address; the recipient comes from EXTRA_EMAIL. The body is prefilled
	// with device info and the app version, and the catch shows a toast when nothing can handle
	// the chooser.
	private void sendFeedback() {
		Intent send = new Intent(Intent.ACTION_SENDTO);
		Uri uri = new Uri.Builder().scheme("mailto").build();
		send.setData(uri);

		send.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "feedback@unitconverter.example" });
		send.putExtra(
				Intent.EXTRA_SUBJECT,
				new StringBuilder().append("Feedback for ")
						.append(getString(R.string.app_name)).toString());
		send.putExtra(
				Intent.EXTRA_TEXT,
				new StringBuilder().append("\nMy device info: \n")
						.append(DeviceInfo.getDeviceInfo()).append("\nApp version: 4.8.0")
						.append("\nFeedback:\n")
						.toString());
		try {
			startActivity(Intent.createChooser(send, "Send feedback"));
		} catch (final ActivityNotFoundException exception) {
			Toast.makeText(
							this,
							R.string.about_no_email,
							Toast.LENGTH_SHORT)
					.show();
		}
	}

	// Shares plain text: the invitation message, then a store link built from this package name.
	// The chooser title joins the share_app and app_name strings with no separator.
	private void shareApp() {

		// get app package name
		final String appPackageName = getPackageName();

		// start share intent
		new ShareCompat.IntentBuilder(this).setText(new StringBuilder().append(
								this.getString(
										R.string.invitation_message))
						.append("\n\n")
						.append(this.getString(
								R.string.please_install_from))
						.append(":\n")
						.append("https://play.google.com/store/apps/details?id=") //$NON-NLS-1$
						.append(appPackageName).toString())
				.setType("text/plain")
				.setChooserTitle(new StringBuilder()
					.append(this
						.getString(R.string.share_app))
					.append(this
						.getString(R.string.app_name))
					.toString()).startChooser();

	}

	// Called by the presenter through MainMenuView; starts the relaunch intent from LaunchIntents.
	@Override
	public void restartApp() {
		startActivity(LaunchIntents.getRelaunchIntent(this));
	}

	// A theme change recreates the screen so the new theme takes effect; a language change is
	// passed to the presenter; other keys are ignored.
	@Override
	public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
		if (key.equals("light_theme")) {
			recreate();
		} else if (key.equals("language")) {
			presenter.applyLanguage();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void openDeveloperPage() {
		final Intent developerPage = new Intent(Intent.ACTION_VIEW);

		developerPage
				.setData(Uri
						.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
		startActivity(developerPage);
	}

	// Until IS_RATED is stored, every back press shows the rating dialog instead of leaving. After
	// that, exit needs two presses within 2000 ms: a press at 0 ms sets the flag and shows a
	// toast, a press at 1500 ms exits, and a press at 2500 ms only shows the toast again.
	@Override
	public void onBackPressed() {

		if (!PrefsHelper.getBoolean(this, "IS_RATED", false)) {
			ratingDialog = DialogHelper.showRateDialog(this, this::onRatingDismissed, this::onRatingSubmitted);
		} else {
			if (backPressedOnce) {
				super.onBackPressed();
				return;
			}
			this.backPressedOnce = true;
			Toast.makeText(this, getString(R.string.press_again), Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					backPressedOnce = false;
				}
			}, 2000);
		}
	}


	// A rating of 4.7 or more opens the store page, so 5 opens it and 4.5 shows a thanks toast.
	// Both paths store IS_RATED, so later back presses use the double-press exit.
	private void onRatingSubmitted(View rateButton, float rating) {
		if (rating >= 4.7f) {
			rateApp();
		} else {
			Toast.makeText(this, this.getString(R.string.rating_thanks) + " " + getString(R.string.app_name) + "!", Toast.LENGTH_LONG).show();
		}

		PrefsHelper.putBoolean(this, "IS_RATED", true);
		ratingDialog.dismiss();
	}

	// Leaves IS_RATED unset and finishes the activity, so the dialog returns on the next back
	// press in a later session.
	private void onRatingDismissed(View laterButton) {
		ratingDialog.dismiss();
		finish();
	}


	private void showPremiumPrompt() {
		DialogHelper.showPremiumDialog(this, true);
	}
	// Opens the store details page for this package through an ACTION_VIEW intent.
	private void rateApp() {
		final String appPackageName = getPackageName();
		startActivity((new Intent(Intent.ACTION_VIEW, Uri.parse(("https://play.google.com/store/apps/details?id=" + appPackageName)))));
	}

	private void handleShortcut() {
		final Intent intent = getIntent();
		// Each known shortcut sets the launch flag and opens its tool on top of this screen. An
		// unknown key starts nothing.
		if (intent.hasExtra("key")) {
			Intent startIntent;

			String key = intent.getStringExtra("key");
			// Matched against the four known shortcut keys; each match also marks the app as
			// launched.
			switch (key) {
				case "shortcut_currency_converter":
					AppSettings.companion.setAppLaunched(true);
					startIntent = new Intent(this, CurrencyConverterActivity.class);
					break;
				case "shortcut_bubble_level":
					AppSettings.companion.setAppLaunched(true);
					startIntent = new Intent(this, LevelActivity.class);
					break;
				case "shortcut_scientific_calculator":
					AppSettings.companion.setAppLaunched(true);
					startIntent = new Intent(this, ScientificCalculatorActivity.class);
					break;
				case "shortcut_speed_meter":
					AppSettings.companion.setAppLaunched(true);
					startIntent = new Intent(this, SpeedoMeterActivity.class);
					break;
				default:
					return;
			}
			// The tool opens on top of this screen, so backing out of it returns to the main menu.
			startActivity(startIntent);
		}
	}

}
