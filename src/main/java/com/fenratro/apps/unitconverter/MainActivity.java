/*
 * Shows one conversion category. It reads a category id, a favourites flag and a source and target
 * unit id from the launch intent, takes the toolbar title from that category in UnitRegistry, and
 * places a ConverterFragment built from those four values in the shared host layout.
 */
package com.fenratro.apps.unitconverter;

import android.os.Bundle;
import android.view.MenuItem;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;
import app.fragments.ConverterFragment;
import app.unitconverter.util.AppSettings;
import app.unitconverter.util.UnitRegistry;

public class MainActivity extends BaseActivity {

    private UnitRegistry unitRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        unitRegistry = UnitRegistry.getInstance();

        setContentView(R.layout.activity_fragment_host);
        setupToolbar(true);


        // Bundle.getInt returns 0 and getBoolean returns false for a missing key, so any absent
        // unit id reaches the fragment as 0.
        final Bundle extras = getIntent().getExtras();
        final int unitId = extras.getInt(AppSettings.companion.getFlowKey());
        final boolean isFavouritesFlow = getIntent().getExtras().getBoolean(AppSettings.companion.getIsFavouritesFlowKey());
        final int fromUnitId = getIntent().getExtras().getInt(AppSettings.companion.getFromUnitIdKey());
        final int toUnitId = getIntent().getExtras().getInt(AppSettings.companion.getToUnitIdKey());

        setToolbarTitle(unitRegistry.getCategory(unitId).getTitleRes());

        // Runs only on first creation, because after a recreate the fragment manager restores the
        // existing fragment instead of stacking a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, ConverterFragment.newInstance(unitId, isFavouritesFlow, fromUnitId, toUnitId)
            ).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
