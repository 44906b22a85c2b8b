/*
 * Computes three fuel figures from pairs of inputs: mileage is distance over fuel, distance is
 * mileage times fuel, and fuel needed is distance over mileage. Each figure has its own two
 * fields, button and result view. onCreate shows the layout, then initViews binds the views,
 * restores the unit choice, sets hints and wires listeners, and onClick does the arithmetic. The
 * imperialSystem flag is shared state: the switch writes it, and both the hints and the unit
 * suffixes on results follow it. Editing an input blanks only the result of its own calculation,
 * so a stale result is not left beside changed inputs.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.ads.AdBanner;
import app.resources.BaseActivity;
import app.unitconverter.util.DateUtils;
import app.unitconverter.util.PrefsHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

public class MileageCalculatorActivity extends BaseActivity implements View.OnClickListener {
  private EditText etKilometersMil, etLitersMil, etMileageDist, etLitersDist, etKilometersFuel, etMileageFuel;
  private TextView tvMileageResult, tvDistanceResult, tvFuelResult;
  private Button btnCalculateMileage, btnCalculateDistance, btnCalculateFuel;
  /**
   * Starts false, and initViews overwrites it from DateUtils.isImperialSystem before any button
   * can be pressed.
   */
  private Boolean imperialSystem = false;
  private Switch imperialSwitch;

  /**
   * Called from the switch listener. It stores the choice under the IS_IMPERIAL_SYSTEM key,
   * updates the flag that onClick reads for unit suffixes, then refreshes the hints.
   */
  private void onImperialSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
      PrefsHelper.putBoolean(MileageCalculatorActivity.this, "IS_IMPERIAL_SYSTEM", isChecked);
      imperialSystem = isChecked;
      updateHints();
  }

    /**
     * Blanks all three results first, because a result shown in the old units would be mislabelled
     * once the switch flips. Only the hints change: typed numbers stay as they are and are not
     * converted.
     */
    private void updateHints() {
        tvMileageResult.setText("");
        tvDistanceResult.setText("");
        tvFuelResult.setText("");

        if (imperialSystem) {
            // Update fields to imperial units
            etKilometersMil.setHint(getString(R.string.miles));
            etLitersMil.setHint(getString(R.string.gallons));
            etLitersDist.setHint(getString(R.string.gallons));
            etKilometersFuel.setHint(getString(R.string.miles));
        } else {
            // Update fields to metric units
            etKilometersMil.setHint(getString(R.string.kilometers));
            etLitersMil.setHint(getString(R.string.liters));
            etLitersDist.setHint(getString(R.string.liters));
            etKilometersFuel.setHint(getString(R.string.kilometers));
        }
    }

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout. The
     * flag is read and the switch is set before the switch listener is attached, so setChecked at
     * startup does not call onImperialSwitchChanged and rewrite the preference.
     */
    private void initViews() {
    imperialSwitch = findViewById(R.id.imperialSystemSwitch);
    etKilometersMil = findViewById(R.id.etKilometersMil);
    etLitersMil = findViewById(R.id.etLitersMil);
    etMileageDist = findViewById(R.id.etMileageDist);
    etLitersDist = findViewById(R.id.etLitersDist);
    etKilometersFuel = findViewById(R.id.etKilometersFuel);
    etMileageFuel = findViewById(R.id.etMileageFuel);
    tvMileageResult = findViewById(R.id.tvMileageResult);
    tvDistanceResult = findViewById(R.id.tvDistanceResult);
    tvFuelResult = findViewById(R.id.tvFuelResult);
    btnCalculateMileage = findViewById(R.id.btnCalculateMileage);
    btnCalculateDistance = findViewById(R.id.btnCalculateDistance);
    btnCalculateFuel = findViewById(R.id.btnCalculateFuel);

    // Retrieve saved preference
    imperialSystem = DateUtils.isImperialSystem(this);
    imperialSwitch.setChecked(imperialSystem);
    updateHints(); // Initialize hints based on system

    // Set listener for switch
    imperialSwitch.setOnCheckedChangeListener((compoundButton, state) -> onImperialSwitchChanged(compoundButton, state));

    // Each watcher serves the two inputs of one calculation and blanks only that calculation's
    // result.
    TextWatcher mileageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvMileageResult.setText("");
        }
    };
    TextWatcher distanceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvDistanceResult.setText("");
        }
    };
    TextWatcher fuelWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvFuelResult.setText("");
        }
    };

    etKilometersMil.addTextChangedListener(mileageWatcher);
    etLitersMil.addTextChangedListener(mileageWatcher);
    etMileageDist.addTextChangedListener(distanceWatcher);
    etLitersDist.addTextChangedListener(distanceWatcher);
    etKilometersFuel.addTextChangedListener(fuelWatcher);
    etMileageFuel.addTextChangedListener(fuelWatcher);

    // All three buttons share this activity's onClick, which tells them apart by view id.
    btnCalculateMileage.setOnClickListener(this);
    btnCalculateDistance.setOnClickListener(this);
    btnCalculateFuel.setOnClickListener(this);
}

    /**
     * Only the section for the pressed button runs. If an input fails to parse, the exception
     * skips the rest of that section and the catch only logs it, so the result view keeps whatever
     * it showed.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnCalculateMileage:
                    String distanceText = etKilometersMil.getText().toString();
                    String fuelText = etLitersMil.getText().toString();
                    // Empty or non-numeric text makes parseFloat throw, and the catch below leaves
                    // the result blank. A fuel of 0 gives no mileage and leaves it blank too.
                    // Example: 300 and 20 give 15.0.
                    float distance = Float.parseFloat(distanceText), fuel = Float.parseFloat(fuelText), mileage = distance / fuel;
                    if (fuel == 0) break;
                    if (imperialSystem) {
                        // String.format without a locale uses the default one, so the decimal mark
                        // may be a comma.
                        tvMileageResult.setText(String.format("%.1f", mileage) + " mpg");
                    } else {
                        tvMileageResult.setText(String.format("%.1f", mileage) + " km/ltr");
                    }
                    break;
                case R.id.btnCalculateDistance:
                    String mileageDistText = etMileageDist.getText().toString();
                    String fuelDistText = etLitersDist.getText().toString();
                    // Example: a mileage of 15 and 20 of fuel give 300.0. There is no divisor
                    // here, so zero fuel simply yields 0.0.
                    float mileageDist = Float.parseFloat(mileageDistText), fuelDist = Float.parseFloat(fuelDistText), totalDistance = mileageDist * fuelDist;
                    if (imperialSystem) {
                        tvDistanceResult.setText(String.format("%.1f", totalDistance) + " mi");
                    } else {
                        tvDistanceResult.setText(String.format("%.1f", totalDistance) + " km");
                    }
                    break;
                case R.id.btnCalculateFuel:
                    String distanceFuelText = etKilometersFuel.getText().toString();
                    String mileageFuelText = etMileageFuel.getText().toString();
                    // Example: 300 over a mileage of 15 gives 20.0. A mileage of 0 leaves the
                    // result blank.
                    float distanceFuel = Float.parseFloat(distanceFuelText), mileageFuel = Float.parseFloat(mileageFuelText), fuelNeeded = distanceFuel / mileageFuel;
                    if (mileageFuel == 0) break;
                    if (imperialSystem) {
                        // The suffix follows the same flag as the hints, GL for imperial and ltr
                        // for metric.
                        tvFuelResult.setText(String.format("%.1f", fuelNeeded) + " GL");
                    } else {
                        tvFuelResult.setText(String.format("%.1f", fuelNeeded) + " ltr");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_calculator);
        // initViews and the ad setup share one try, so a failure inside initViews also skips
        // loading the banner.
        try {
            initViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_mileage_calculator));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
