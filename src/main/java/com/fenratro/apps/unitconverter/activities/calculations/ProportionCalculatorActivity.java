/*
 * Solves a three-value proportion for its missing fourth term. Picking one of two modes in the
 * spinner empties the inputs and sets selectedType. The Calculate button then reads all three
 * fields, applies that mode's formula and writes the result to three decimals. Any edit blanks the
 * result, so an old answer does not stay beside changed inputs.
 */
package com.fenratro.apps.unitconverter.activities.calculations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.ProportionCalculatorBinding;

import app.ads.AdBanner;

public class ProportionCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private ProportionCalculatorBinding binding;
    /**
     * selectedType starts at 0, which matches neither mode, so clicks do nothing until the spinner
     * reports a selection.
     */
    private int directMode = 1, inverseMode = 2, selectedType;

    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    private void setupViews() {
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.proportion_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);
        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the proportion_calculation_types array. Any other
                // position returns early and changes neither the mode, the inputs nor the focus.
                if (position == 0) {
                    clearInputs();
                    selectedType = directMode;
                }
                else if (position == 1) {
                    clearInputs();
                    selectedType = inverseMode;
                }
                else
                    return;
                // Focus goes back to the first input after every mode change.
                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // One watcher is shared by all three inputs. An edit in any of them blanks the result
        // text, and so does the clearing done on a mode change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                binding.tvResult.setText("");
            }
        };
        binding.etOne.addTextChangedListener(textWatcher);
        binding.etTwo.addTextChangedListener(textWatcher);
        binding.etThree.addTextChangedListener(textWatcher);
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnCalculate) {
                if (selectedType == directMode) {
                    // An empty or non-numeric field makes parseDouble throw. The catch below
                    // swallows it and the result stays blank.
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // Solves a/b = c/x for x, so 2, 6 and 5 give 5 * 6 / 2 = 15.000. A first value
                    // of 0 prints Infinity or NaN rather than throwing.
                    double result = (thirdValue * secondValue) / firstValue;
                    // %.3f follows the device's default locale, so the decimal separator may be a
                    // comma.
                    binding.tvResult.setText("" + String.format("%.3f", result));
                }
                else if (selectedType == inverseMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // Keeps the products equal, a * b = c * x, so 2, 6 and 4 give 12 / 4 = 3.000.
                    // A third value of 0 divides by zero in the same way.
                    double result = (firstValue * secondValue) / thirdValue;
                    binding.tvResult.setText("" + String.format("%.3f", result));
                }
            }
        }
        catch (Exception e) {
            // Failures only reach the log, and the user sees no message.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before setupViews, whose listeners all
        // read views through it.
        super.onCreate(savedInstanceState);
        binding = ProportionCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If setupViews throws, the banner calls after it are skipped as well.
        try {
            setupViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_proportion_calculator));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
