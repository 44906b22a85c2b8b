/*
 * Shows the periodic table layout and loads a banner. It extends AppCompatActivity directly and
 * sets no toolbar title or up button, unlike the BaseActivity screens that set them.
 */
package com.fenratro.apps.unitconverter.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenratro.apps.unitconverter.R;
import app.ads.AdBanner;

public class PeriodicTableActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodic_table);

        AdBanner.initialize(PeriodicTableActivity.this);
        AdBanner.load(PeriodicTableActivity.this, getString(R.string.admob_banner_periodic_table));
    }
}
