/*
 * Computes the volume of one of five solids from two or three numbers the user types. A spinner
 * picks the shape, and its listener does four things: it records the choice in selectedType,
 * relabels the input hints, shows or hides the third field and clears all fields. Pressing
 * Calculate reads the fields in the order used for the recorded shape, applies that shape's
 * formula and prints the result to three decimals. Any edit to an input blanks the printed result,
 * so a shown volume belongs to the current inputs. setupInputs runs from onCreate after the
 * binding is inflated.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.binding.CalculationsCommonBinding;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

import app.ads.AdBanner;

public class VolumeCalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated view binding for the shared calculation layout; assigned in onCreate before any
     * listener can use it.
     */
    private CalculationsCommonBinding binding;

    /**
     * Holds one of the shape codes below and stays 0 until the spinner reports a selection; with
     * 0, Calculate matches no branch and shows nothing.
     */
    private int selectedType;

    /**
     * Shape codes compared against selectedType in onClick; each equals its spinner position plus
     * one, but the listener maps positions to codes through explicit branches rather than
     * arithmetic.
     */
    private int cylinder = 1, cone = 2, ellipticCylinder = 3, triangularPrism = 4, cuboid = 5;

    /**
     * Emptying the fields also fires the text watcher, which blanks the result.
     */
    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    /**
     * Wires the shape spinner, the shared input watcher and the Calculate button; the order of
     * branches in the spinner listener decides which fields each shape reads.
     */
    private void setupInputs() {
        binding.etTwo.setVisibility(View.VISIBLE);

        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();

        // Spinner entries come from a string-array resource; their order must match positions 0 to
        // 4 in onItemSelected, since shapes are chosen by index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.volume_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);

        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Two-input shapes hide the third field, and onClick never reads it for them.
                if (pos == 0) {
                    clearInputs();
                    selectedType = cylinder;
                    binding.etOne.setHint(getString(R.string.radius));
                    binding.etTwo.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.GONE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                } else if(pos == 1) {
                    clearInputs();
                    selectedType = cone;
                    binding.etOne.setHint(getString(R.string.radius));
                    binding.etTwo.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.GONE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                } else if (pos == 2) {
                    clearInputs();
                    selectedType = ellipticCylinder;
                    binding.etOne.setHint(getString(R.string.height));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etThree.setHint(getString(R.string.length));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                } else if (pos == 3) {
                    clearInputs();
                    selectedType = triangularPrism;
                    binding.etOne.setHint(getString(R.string.height));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etThree.setHint(getString(R.string.length));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                } else if (pos == 4) {
                    clearInputs();
                    selectedType = cuboid;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etThree.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // One watcher serves all three fields, so any change, including the clears on a shape
        // switch, wipes the old result.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvResult.setText("");
            }
        };

        binding.etOne.addTextChangedListener(watcher);
        binding.etTwo.addTextChangedListener(watcher);
        binding.etThree.addTextChangedListener(watcher);

        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An empty or non-numeric field makes parseDouble throw; the catch only logs, so the
        // result stays blank from the watcher.
        try {
            if (v.getId() == R.id.btnCalculate) {
                // Fields are read in the order of the hints set for the shape, so etOne is the
                // radius here.
                if (selectedType == cylinder) {
                    double radius = Double.parseDouble(binding.etOne.getText().toString());
                    double height = Double.parseDouble(binding.etTwo.getText().toString());
                    // Example: radius 2, height 5 gives pi * 4 * 5 = 62.832.
                    double volume = Math.PI * radius * radius * height;
                    // "%.3f" follows the default locale, so the decimal separator may print as a
                    // comma.
                    binding.tvResult.setText(getString(R.string.volume) + ": " + String.format("%.3f", volume));
                } else if (selectedType == cone) {
                    double radius = Double.parseDouble(binding.etOne.getText().toString());
                    double height = Double.parseDouble(binding.etTwo.getText().toString());
                    // One third of the two-field product above. Example: radius 3, height 4 gives
                    // pi * 9 * 4 / 3 = 37.699.
                    double volume = Math.PI * radius * radius * (height / 3);
                    binding.tvResult.setText(getString(R.string.volume) + ": " + String.format("%.3f", volume));
                } else if (selectedType == ellipticCylinder) {
                    double height = Double.parseDouble(binding.etOne.getText().toString());
                    double width = Double.parseDouble(binding.etTwo.getText().toString());
                    double length = Double.parseDouble(binding.etThree.getText().toString());
                    // Example: height 2, width 3, length 4 gives 2 * pi * 12 / 4 = 18.850.
                    double volume = height * Math.PI * width * length / 4;
                    binding.tvResult.setText(getString(R.string.volume) + ": " + String.format("%.3f", volume));
                } else if (selectedType == triangularPrism) {
                    double height = Double.parseDouble(binding.etOne.getText().toString());
                    double width = Double.parseDouble(binding.etTwo.getText().toString());
                    double length = Double.parseDouble(binding.etThree.getText().toString());
                    // Half of height times width times length. Example: height 3, width 4, length
                    // 10 gives 3 * 4 * 10 / 2 = 60.000.
                    double volume = height * width * length / 2;
                    binding.tvResult.setText(getString(R.string.volume) + ": " + String.format("%.3f", volume));
                } else if (selectedType == cuboid) {
                    double length = Double.parseDouble(binding.etOne.getText().toString());
                    double width = Double.parseDouble(binding.etTwo.getText().toString());
                    double height = Double.parseDouble(binding.etThree.getText().toString());
                    // Example: length 2, width 3, height 4 gives 24.000.
                    double volume = length * width * height;
                    binding.tvResult.setText(getString(R.string.volume) + ": " + String.format("%.3f", volume));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Input setup and the banner ad share one try; an exception in either is only logged.
        try {
            setupInputs();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_volume_calculator));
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
