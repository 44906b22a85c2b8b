/*
 * Shows the settings screen: a settings fragment in the shared fragment-host layout, with a
 * settings toolbar title and a banner ad. Other screens open it through launchFrom.
 */
package com.fenratro.apps.unitconverter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;
import app.ads.AdBanner;
import app.fragments.SettingsFragment;

public class PreferencesActivity extends BaseActivity {

    /**
     * Starts this activity from any context, which is how both the options menu and the drawer
     * open it.
     */
    public static void launchFrom(Context context) {
        context.startActivity(new Intent(context, PreferencesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setToolbarTitle(R.string.menu_settings);
        // The fragment and banner are added only on first creation, and after a recreate the
        // framework fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(
                            R.id.fragment_container, SettingsFragment.newInstance()
                    ).commit();
            AdBanner.load(this, getString(R.string.admob_banner_settings));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
