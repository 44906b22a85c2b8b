/*
 * Only inflates the layout and sets up the toolbar and the banner. All measuring happens inside
 * the layout's view, so this activity keeps no angle state.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.os.Bundle;

import app.ads.AdBanner;
import app.resources.BaseActivity;

import com.fenratro.android.unitconverter.R;
import com.fenratro.apps.unitconverter.databinding.ActivityProtractorBinding;

/**
 * Measures an angle on the screen: the layout's protractor turns its arm to the finger and shows
 * the angle.
 */
public class ProtractorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProtractorBinding binding = ActivityProtractorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar(true);
        setToolbarTitle(R.string.protractor);

        // The ads library is initialized before this screen's banner unit is loaded.
        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_protractor));
    }
}
