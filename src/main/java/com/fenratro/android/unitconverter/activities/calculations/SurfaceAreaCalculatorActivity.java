/*
 * Computes the surface area of a sphere, cylinder, cube or rectangular box from up to three typed
 * dimensions. A spinner chooses the shape and stores it as an int code. The same listener sets the
 * field hints and hides the fields that shape does not use. Pressing Calculate reads only the
 * fields the stored shape needs, applies its formula and shows the area to three decimals. A
 * shared text watcher clears the result whenever an input changes.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.ads.AdBanner;
import app.binding.CalculationsCommonBinding;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

public class SurfaceAreaCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private CalculationsCommonBinding binding;

    /**
     * Spinner index i maps to code i + 1, so these must stay in the order of the
     * surface_area_calculation_types array.
     */
    private int sphere = 1, cylinder = 2, cube = 3, box = 4;

    /**
     * Stays 0 until the spinner reports a selection, and 0 matches no branch in onClick.
     */
    private int selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Exceptions from setup or ad loading are printed and swallowed so the screen still shows.
        try {
            setupViews();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_surface_area_calculator));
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

    private void setupViews() {
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();

        ArrayAdapter<CharSequence> adapterCategories = ArrayAdapter.createFromResource(this,
                R.array.surface_area_calculation_types, android.R.layout.simple_spinner_item);
        adapterCategories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapterCategories);

        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Each branch clears all fields, then sets hints and visibility so exactly the
                // inputs its formula reads are shown: one for sphere and cube, two for cylinder,
                // three for box.
                if (index == 0) {
                    clearInputs();
                    selectedType = sphere;
                    binding.etOne.setHint(getString(R.string.radius));
                    // GONE removes the field from the layout entirely; its text was just cleared
                    // and onClick does not read it for this shape.
                    binding.etTwo.setVisibility(View.GONE);
                    binding.etThree.setVisibility(View.GONE);
                } else if (index == 1) {
                    clearInputs();
                    selectedType = cylinder;
                    binding.etOne.setHint(getString(R.string.radius));
                    // etTwo and etThree are shown again here because an earlier shape may have
                    // hidden them.
                    binding.etTwo.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.GONE);
                } else if (index == 2) {
                    clearInputs();
                    selectedType = cube;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setVisibility(View.GONE);
                    binding.etThree.setVisibility(View.GONE);
                } else if (index == 3) {
                    clearInputs();
                    selectedType = box;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etThree.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                } else {
                    // Unknown indexes keep the previous shape, fields and hints and skip the
                    // refocus.
                    return;
                }

                // Puts focus back on the first dimension after the fields are cleared.
                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                binding.tvResult.setText("");
            }
        };

        // A single watcher on every field clears the result after any edit, including the clears
        // made by a shape change.
        binding.etOne.addTextChangedListener(textWatcher);
        binding.etTwo.addTextChangedListener(textWatcher);
        binding.etThree.addTextChangedListener(textWatcher);

        binding.btnCalculate.setOnClickListener(this);
    }

    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btnCalculate) {
                double result;
                if (selectedType == sphere) {
                    // An empty or non-numeric field throws NumberFormatException here or below;
                    // the catch absorbs it and the result stays empty.
                    double radius = Double.parseDouble(binding.etOne.getText().toString());
                    // Radius 2 gives 4 * pi * 2 * 2 = 50.265.
                    result = 4 * Math.PI * radius * radius;
                    binding.tvResult.setText(getString(R.string.result) + ": " +
                            String.format("%.3f", result));
                } else if (selectedType == cylinder) {
                    double radius = Double.parseDouble(binding.etOne.getText().toString());
                    double height = Double.parseDouble(binding.etTwo.getText().toString());
                    // The area is 2 * pi * r * (r + h); r = 1 and h = 2 give 2 * pi * 3 = 18.850.
                    double circumference = 2 * Math.PI * radius;
                    result = circumference * radius + circumference * height;
                    binding.tvResult.setText(getString(R.string.result) + ": " +
                            String.format("%.3f", result));
                } else if (selectedType == cube) {
                    // Six square faces: a side of 3 gives 6 * 3 * 3 = 54.000.
                    double side = Double.parseDouble(binding.etOne.getText().toString());
                    result = 6 * side * side;
                    binding.tvResult.setText(getString(R.string.result) + ": " +
                            String.format("%.3f", result));
                } else if (selectedType == box) {
                    double length = Double.parseDouble(binding.etOne.getText().toString());
                    double width = Double.parseDouble(binding.etTwo.getText().toString());
                    double height = Double.parseDouble(binding.etThree.getText().toString());
                    // Twice the three distinct face areas: 2, 3 and 4 give 2 * (6 + 8 + 12) =
                    // 52.000.
                    result = 2.00 * (length * width + length * height + width * height);
                    binding.tvResult.setText(getString(R.string.result) + ": " +
                            String.format("%.3f", result));
                }
            }
        } catch (Exception e) {
            // The error is only logged, so the user sees an empty result with no message.
            e.printStackTrace();
        }
    }
}
