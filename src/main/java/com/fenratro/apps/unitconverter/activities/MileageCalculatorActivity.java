/*
 * Three small fuel calculators on one screen: mileage from distance and fuel, distance from
 * mileage and fuel, and fuel from distance and mileage. setUI binds each pair of input fields to
 * its own result view. It also adds a watcher that blanks that result whenever either input
 * changes, so a shown result always comes from the current inputs. onClick parses both inputs of
 * the pressed section as floats, computes the result and shows it with one decimal. Unparsable
 * input throws, and the catch in onClick leaves the result untouched.
 */
package com.fenratro.apps.unitconverter.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.BaseActivity;
import com.fenratro.apps.unitconverter.R;
import app.ads.AdBanner;

public class MileageCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private EditText etKilometersMil;
    private EditText etLitersMil;

    private EditText etMileageDist;
    private EditText etLitersDist;

    private EditText etKilometersFuel;
    private EditText etMileageFuel;

    private Button btnCalculateMileage;
    private Button btnCalculateDistance;
    private Button btnCalculateFuel;

    private TextView tvMilegeResult;
    private TextView tvDistanceResult;
    private TextView tvFuelResult;

    /**
     * Must run after setContentView, since every field is looked up in the inflated layout.
     */
    private void setUI() {
        etKilometersMil = findViewById(R.id.etKilometersMil);
        etLitersMil = findViewById(R.id.etLitersMil);

        etMileageDist = findViewById(R.id.etMileageDist);
        etLitersDist = findViewById(R.id.etLitersDist);

        etKilometersFuel = findViewById(R.id.etKilometersFuel);
        etMileageFuel = findViewById(R.id.etMileageFuel);

        tvMilegeResult = findViewById(R.id.tvMileageResult);
        tvDistanceResult = findViewById(R.id.tvDistanceResult);
        tvFuelResult = findViewById(R.id.tvFuelResult);

        btnCalculateMileage = findViewById(R.id.btnCalculateMileage);
        btnCalculateDistance = findViewById(R.id.btnCalculateDistance);
        btnCalculateFuel = findViewById(R.id.btnCalculateFuel);

        // Shared by both mileage inputs; it clears only the mileage result.
        TextWatcher affordCalcTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvMilegeResult.setText("");
            }
        };

        // Shared by both distance inputs; it clears only the distance result.
        TextWatcher monthlySavingsTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvDistanceResult.setText("");
            }
        };

        // Shared by both fuel inputs; it clears only the fuel result.
        TextWatcher loanDueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvFuelResult.setText("");
            }
        };

        etKilometersMil.addTextChangedListener(affordCalcTextWatcher);
        etLitersMil.addTextChangedListener(affordCalcTextWatcher);

        etMileageDist.addTextChangedListener(monthlySavingsTextWatcher);
        etLitersDist.addTextChangedListener(monthlySavingsTextWatcher);

        etKilometersFuel.addTextChangedListener(loanDueTextWatcher);
        etMileageFuel.addTextChangedListener(loanDueTextWatcher);

        btnCalculateMileage.setOnClickListener(this);
        btnCalculateDistance.setOnClickListener(this);
        btnCalculateFuel.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mileage_calculator);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.mileage_calculator);
            setUI();

            AdBanner.initialize(MileageCalculatorActivity.this);
            AdBanner.load(MileageCalculatorActivity.this, getString(R.string.admob_banner_mileage_calculator));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Float.parseFloat throws NumberFormatException on empty or non-numeric text, such as a
        // blank liters field. The catch below prints it, and the result stays as the watchers left
        // it, which is blank after any edit.
        try {
            switch (v.getId()) {
                case R.id.btnCalculateMileage:
                    String kilometers = etKilometersMil.getText().toString();
                    String liters = etLitersMil.getText().toString();
                    // Mileage is km per liter, e.g. 300 km / 20 l = 15.0 km/ltr. Zero liters give
                    // no mileage, so the result stays blank.
                    if (Float.parseFloat(liters) == 0) break;
                    float mileage = Float.parseFloat(kilometers) / Float.parseFloat(liters);
                    // String.format uses the default locale, so the decimal separator can be a
                    // comma, as in "15,0 km/ltr".
                    tvMilegeResult.setText(String.format("%.1f", mileage) + " km/ltr");
                    break;

                case R.id.btnCalculateDistance:
                    // mileage, kilometers and liters are declared in the first case but share the
                    // switch's scope. Each case assigns them before reading, as Java requires.
                    mileage = Float.parseFloat(etMileageDist.getText().toString());
                    liters = etLitersDist.getText().toString();
                    // For example, 15 km/ltr times 20 l gives 300.0 km. A zero input just gives
                    // 0.0, so no check is needed here.
                    float distance = mileage * Float.parseFloat(liters);
                    tvDistanceResult.setText(String.format("%.1f", distance) + " km");
                    break;

                case R.id.btnCalculateFuel:
                    kilometers = etKilometersFuel.getText().toString();
                    mileage = Float.parseFloat(etMileageFuel.getText().toString());
                    // Fuel is distance over mileage, e.g. 300 km / 15 km/ltr = 20.0 ltr. The value
                    // is held as a String and parsed back before formatting. A zero mileage leaves
                    // the result blank.
                    if (mileage == 0) break;
                    liters = String.valueOf(Float.parseFloat(kilometers) / mileage);
                    tvFuelResult.setText(String.format("%.1f", Float.parseFloat(liters)) + " ltr");
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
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
