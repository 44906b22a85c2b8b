/*
 * Shows the periodic table layout and loads a banner ad; unlike the other tool screens here it
 * sets no toolbar title or up navigation and has no try block.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.os.Bundle;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.ads.AdBanner;

public class PeriodicTableActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodic_table);
        AdBanner.initialize(this);
        AdBanner.load(this, getString(R.string.admob_banner_periodic_table));
    }
}
