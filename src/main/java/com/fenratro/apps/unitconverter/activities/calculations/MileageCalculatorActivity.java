/*
 * Solves the three forms of the relation distance = mileage × fuel: mileage from distance and
 * fuel, distance from mileage and fuel, and fuel from distance and mileage. Each form has its own
 * pair of inputs, its own result view and its own text watcher, which blanks only that result. A
 * switch picks metric or imperial units. Its state is saved in preferences and changes only the
 * hints and unit labels, not the arithmetic. bindViews assigns every view field, so the handlers
 * depend on it having run.
 */
package com.fenratro.apps.unitconverter.activities.calculations;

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

import app.resources.BaseActivity;

import app.ads.AdBanner;

import app.unitconverter.util.PrefsHelper;
import app.unitconverter.util.DateUtils;

public class MileageCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private Switch imperialSwitch;
    private EditText distanceKmMileInput, fuelLitersInput;
    private EditText mileageDistanceInput, litersDistanceInput, kilometersFuelInput, mileageFuelInput;
    private TextView mileageResult, distanceResult, fuelResult;
    private Button calculateMileageButton, calculateDistanceButton, calculateFuelButton;
    /**
     * Mirrors the switch; onClick reads it to choose the unit label.
     */
    private Boolean imperialSystem = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_calculator);
        // An exception in binding or ad setup is printed and swallowed; the steps after the
        // failing one do not run.
        try {
            bindViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_mileage_calculator));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void onImperialChanged(CompoundButton buttonView, boolean isImperial) {
        // Saves the choice under this key so the next visit starts in the same unit system.
        PrefsHelper.putBoolean(this, "IS_IMPERIAL_SYSTEM", isImperial);
        imperialSystem = isImperial;
        updateUnitHints();
    }

    private void updateUnitHints() {
        // Any result on screen was computed under the old units, so all three are cleared.
        mileageResult.setText("");
        distanceResult.setText("");
        fuelResult.setText("");

        // Only four inputs get unit hints here; the two mileage inputs are not touched.
        int distanceUnit, fuelUnit;
        if (imperialSystem) {
            distanceUnit = R.string.miles;
            fuelUnit = R.string.gallons;
            distanceKmMileInput.setHint(getString(R.string.miles));
            fuelLitersInput.setHint(getString(fuelUnit));
        } else {
            distanceUnit = R.string.kilometers;
            fuelUnit = R.string.liters;
            distanceKmMileInput.setHint(getString(R.string.kilometers));
            fuelLitersInput.setHint(getString(fuelUnit));
        }

        litersDistanceInput.setHint(getString(fuelUnit));
        kilometersFuelInput.setHint(getString(distanceUnit));
    }

    private void bindViews() {
        imperialSwitch = findViewById(R.id.imperialSystemSwitch);
        distanceKmMileInput = findViewById(R.id.etKilometersMil);
        fuelLitersInput = findViewById(R.id.etLitersMil);

        mileageDistanceInput = findViewById(R.id.etMileageDist);
        litersDistanceInput = findViewById(R.id.etLitersDist);
        kilometersFuelInput = findViewById(R.id.etKilometersFuel);
        mileageFuelInput = findViewById(R.id.etMileageFuel);

        mileageResult = findViewById(R.id.tvMileageResult);
        distanceResult = findViewById(R.id.tvDistanceResult);
        fuelResult = findViewById(R.id.tvFuelResult);

        calculateMileageButton = findViewById(R.id.btnCalculateMileage);
        calculateDistanceButton = findViewById(R.id.btnCalculateDistance);
        calculateFuelButton = findViewById(R.id.btnCalculateFuel);

        // The saved setting is applied to the switch before its listener is attached, so this
        // setChecked does not call onImperialChanged or write the preference again.
        imperialSystem = DateUtils.isImperialSystem(this);
        imperialSwitch.setChecked(imperialSystem);
        updateUnitHints();

        imperialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onImperialChanged(buttonView, isChecked));

        TextWatcher mileageInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mileageResult.setText("");
            }
        };

        TextWatcher distanceInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                distanceResult.setText("");
            }
        };

        TextWatcher fuelInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fuelResult.setText("");
            }
        };
        // Each watcher is shared only by the two inputs of its own form, so editing one form
        // leaves the other two results alone.
        distanceKmMileInput.addTextChangedListener(mileageInputWatcher);
        fuelLitersInput.addTextChangedListener(mileageInputWatcher);

        mileageDistanceInput.addTextChangedListener(distanceInputWatcher);
        litersDistanceInput.addTextChangedListener(distanceInputWatcher);

        kilometersFuelInput.addTextChangedListener(fuelInputWatcher);
        mileageFuelInput.addTextChangedListener(fuelInputWatcher);


        calculateMileageButton.setOnClickListener(this);
        calculateDistanceButton.setOnClickListener(this);
        calculateFuelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // Float.parseFloat throws on empty or non-numeric text; the catch prints the error and
            // no new result is written.
            switch (v.getId()) {
                case R.id.btnCalculateMileage: {
                    float distance = Float.parseFloat(distanceKmMileInput.getText().toString());
                    float fuel = Float.parseFloat(fuelLitersInput.getText().toString());
                    // e.g. 300 km on 20 l gives 15.0 km/ltr. Zero fuel gives no mileage, so the
                    // result stays blank.
                    if (fuel == 0) break;
                    float mileage = distance / fuel;
                    // The same number is labelled either mpg or km/ltr; switching units never
                    // converts the values.
                    if (imperialSystem) {
                        mileageResult.setText(String.format("%.1f", mileage) + " mpg");
                    } else {
                        mileageResult.setText(String.format("%.1f", mileage) + " km/ltr");
                    }
                    break;
                }

                case R.id.btnCalculateDistance: {
                    float mileage = Float.parseFloat(mileageDistanceInput.getText().toString());
                    float fuel = Float.parseFloat(litersDistanceInput.getText().toString());
                    // For example, 15 km/ltr with 20 litres gives 300.0 km; no zero check is
                    // needed because nothing is divided.
                    float distance = mileage * fuel;
                    if (imperialSystem) {
                        distanceResult.setText(String.format("%.1f", distance) + " mi");
                    } else {
                        distanceResult.setText(String.format("%.1f", distance) + " km");
                    }
                    break;
                }

                case R.id.btnCalculateFuel: {
                    float distance = Float.parseFloat(kilometersFuelInput.getText().toString());
                    float mileage = Float.parseFloat(mileageFuelInput.getText().toString());
                    // e.g. 300 km at 15 km/ltr gives 20.0 ltr. Zero mileage leaves the result
                    // blank.
                    if (mileage == 0) break;
                    float fuel = distance / mileage;
                    // As with mileage, only the label changes between gallons and litres; the
                    // quotient is the same.
                    if (imperialSystem) {
                        fuelResult.setText(String.format("%.1f", fuel) + " GL");
                    } else {
                        fuelResult.setText(String.format("%.1f", fuel) + " ltr");
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
