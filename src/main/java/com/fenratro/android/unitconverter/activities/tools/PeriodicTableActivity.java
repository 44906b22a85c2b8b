/*
 * Shows the static periodic table layout and loads this screen's banner ad, with no state or other
 * logic.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.ads.AdBanner;
import app.resources.BaseActivity;

import android.os.Bundle;

import com.fenratro.android.unitconverter.R;

public class PeriodicTableActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_periodic_table);

		AdBanner.initialize(this);
		AdBanner.load(this, getString(R.string.admob_banner_periodic_table));
	}
}
