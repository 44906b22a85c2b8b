/*
 * Computes the surface area of a sphere, cylinder, cube or cuboid from up to three typed
 * dimensions. Choosing a shape in the spinner clears the inputs, records the shape in
 * selectedType, relabels the fields and hides those the shape does not use. Pressing Calculate
 * parses only that shape's fields and shows the area to three decimals after the result label. A
 * single text watcher blanks the result whenever any input changes, including when a shape change
 * clears them.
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

import app.binding.CalculationsCommonBinding;

import app.ads.AdBanner;

public class SurfaceAreaCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private CalculationsCommonBinding binding;
    /**
     * Starts at 0, which matches no shape, so Calculate does nothing until the spinner has
     * reported a selection.
     */
    private int selectedType;
    /**
     * The four shape codes only need to be distinct and non-zero. onItemSelected assigns them and
     * onClick compares against them.
     */
    private int sphereMode = 1, cylinderMode = 2, cubeMode = 3, cuboidMode = 4;

    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    private void setupViews() {
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.surface_area_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);
        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order of the surface_area_calculation_types array. An
                // unknown position returns before focus moves and changes nothing.
                if (position == 0) {
                    // Every branch clears all three fields, hidden ones included, so a later shape
                    // that shows them again starts empty.
                    clearInputs();
                    selectedType = sphereMode;
                    binding.etOne.setHint(getString(R.string.radius));
                    // Sphere and cube need one value only, so the second and third inputs are
                    // hidden. Their hints are left as they were because they are not shown.
                    binding.etTwo.setVisibility(View.GONE);
                    binding.etThree.setVisibility(View.GONE);
                }
                else if (position == 1) {
                    clearInputs();
                    selectedType = cylinderMode;
                    binding.etOne.setHint(getString(R.string.radius));
                    binding.etTwo.setHint(getString(R.string.height));
                    // Visibility is set in every branch because a previous shape may have hidden
                    // this field.
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.GONE);
                }
                else if (position == 2) {
                    clearInputs();
                    selectedType = cubeMode;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setVisibility(View.GONE);
                    binding.etThree.setVisibility(View.GONE);
                }
                else if (position == 3) {
                    clearInputs();
                    selectedType = cuboidMode;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etThree.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                }
                else
                    return;
                // Focus returns to the first input, which every shape uses.
                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // One watcher serves all three inputs, so an edit in any field, or the clearing on a shape
        // change, empties the result.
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
        // The activity handles the button itself, and onClick checks the view id.
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnCalculate) {
                if (selectedType == sphereMode) {
                    // A blank or non-numeric field makes parseDouble throw. The catch below only
                    // logs it, so the result stays as the watcher left it.
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    // 4 * pi
                    double result = 4 * Math.PI * firstValue * firstValue;
                    // A radius of 2 gives 4 * pi * 4 = 50.265.
                    binding.tvResult.setText(getString(R.string.result) +
                            ": " + String.format("%.3f", result));
                }
                else  if (selectedType == cylinderMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    // 2 * pi * r
                    double anyTempVariable = 2 * Math.PI * firstValue;
                    // Both end discs plus the side: 2πr·r + 2πr·h = 2πr(r + h). Radius 1 and
                    // height 2 give 2 * pi * 3 = 18.850.
                    double result = anyTempVariable * firstValue + anyTempVariable * secondValue;
                    binding.tvResult.setText(getString(R.string.result) +
                            ": " + String.format("%.3f", result));
                }
                else if (selectedType == cubeMode) {
                    // Six equal square faces, so a side of 3 gives 6 * 9 = 54.000.
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double result = 6 * firstValue * firstValue;
                    binding.tvResult.setText(getString(R.string.result) +
                            ": " + String.format("%.3f", result));
                }
                else if (selectedType == cuboidMode) {
                    // Reads length, width and height in that order, matching the hints set for
                    // this shape.
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // Twice the three distinct face areas, so 2, 3 and 4 give 2 * (6 + 8 + 12) =
                    // 52.000. The order of the inputs does not change the result.
                    double result = 2 * (firstValue * secondValue + firstValue * thirdValue +
                            thirdValue * secondValue);
                    binding.tvResult.setText(getString(R.string.result) +
                            ": " + String.format("%.3f", result));
                }
            }
        }
        catch (Exception e) {
            // Errors are only logged, so the screen shows no message.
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
        super.onCreate(savedInstanceState);
        // The shared calculation layout must be inflated and set as content before setupViews,
        // which reads every view through binding.
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupViews and the banner calls share one try, so a failure while wiring the views also
        // skips the banner setup.
        try {
            setupViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_surface_area_calculator));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
