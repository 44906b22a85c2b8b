/*
 * Hosts one converter screen. It reads the flow, the favourites flag and the from and to unit ids
 * from the launch extras. The flow picks the toolbar title, and on first creation the same four
 * values build the ConverterFragment placed in the shared container.
 */
package com.fenratro.android.unitconverter;

import app.fragments.ConverterFragment;
import app.resources.BaseActivity;
import app.unitconverter.util.AppSettings;
import app.unitconverter.util.UnitRegistry;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

public class MainActivity extends BaseActivity {

	private UnitRegistry units;

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registry used only to look up the category title for non-currency flows.
		units = UnitRegistry.getInstance();

		// set content
		setContentView(R.layout.activity_fragment_host);
		setupToolbar(true);

		// get params
		final int flow = getIntent().getExtras().getInt(AppSettings.companion.getFlowKey());
		final boolean isFavouritesFlow = getIntent().getExtras().getBoolean(AppSettings.companion.getIsFavouritesFlowKey());
		final int fromUnitId = getIntent().getExtras().getInt(AppSettings.companion.getFromUnitIdKey());
		final int toUnitId = getIntent().getExtras().getInt(AppSettings.companion.getToUnitIdKey());
		// setup toolbar; flow 39 is the currency converter
		setToolbarTitle(flow == 39 ? R.string.currency_converter : units.getCategory(flow).getTitleRes());
		// setup content
		if (savedInstanceState == null) {
			// Runs only on first creation because the fragment manager restores the existing
			// fragment after recreation; replacing it again would discard that restored instance.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fragment_container, ConverterFragment.newInstance(flow, isFavouritesFlow, fromUnitId, toUnitId))
					.commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
