/*
 * Settings screen that puts a SettingsFragment into the shared fragment container, titles the
 * toolbar and shows a banner ad. launch(context) is the entry point used by the main menu.
 */
package com.fenratro.android.unitconverter;

import app.ads.AdBanner;
import app.fragments.SettingsFragment;
import app.resources.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

public class PreferencesActivity extends BaseActivity {

	public static void launch(final Context context) {
		context.startActivity(new Intent(context, PreferencesActivity.class));
	}

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fragment_host);
		// set toolbar title
		setToolbarTitle(R.string.menu_settings);

		// Both the fragment replace and the banner load happen only on first creation; after
		// recreation the fragment manager restores the fragment. This screen uses the platform
		// fragment manager, not the support one.
		if (savedInstanceState == null) {
			// replace fragments
			getFragmentManager().beginTransaction().replace(R.id.fragment_container, SettingsFragment.newInstance())
					.commit();
			// setup ads
			AdBanner.load(this, getString(R.string.admob_banner_settings));
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

}
