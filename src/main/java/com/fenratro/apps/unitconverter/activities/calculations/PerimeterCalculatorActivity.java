/*
 * Computes the perimeter of a circle, right triangle, rectangle or square from values typed into a
 * shared calculation layout. setupListeners fills the shape spinner. Its selection sets shapeType,
 * relabels the inputs, shows or hides the second one and clears them all. onClick reads shapeType
 * to choose the formula and writes a three-decimal result. A watcher on every input blanks the
 * result on each edit, so editing removes a result computed from the old values. onCreate inflates
 * the binding before setupListeners, which reads its views.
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

public class PerimeterCalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shape codes that the spinner listener stores in shapeType and that onClick compares against;
     * the values only need to differ from each other and from 0.
     */
    private int circleType = 1;
    private int rightTriangleType = 2;
    private int rectangleType = 3;
    private int squareType = 4;
    /**
     * Starts at 0, which matches none of the shape codes, so Calculate does nothing until the
     * spinner has reported a selection.
     */
    private int shapeType;
    private CalculationsCommonBinding binding;

    /**
     * Emptying the inputs also fires the shared watcher, which blanks the result, so switching
     * shape drops the values entered for the previous one.
     */
    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    private void setupListeners() {

        // Focus goes to the first input so typing can begin at once.
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();

        // Set up spinner adapter
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.perimeter_calculation_types, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter1);

        // Listener for spinner
        binding.spCalculationType.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                        // Spinner positions map in order to circle, right triangle, rectangle and
                        // square; circle and square need only one value, so the second input is
                        // hidden for them.
                        if (position == 0) {
                            clearInputs();
                            shapeType = circleType;
                            binding.etOne.setHint(getString(R.string.radius));
                            binding.etTwo.setVisibility(View.GONE);
                        } else if (position == 1) {
                            clearInputs();
                            // The right triangle takes its two legs in the length and width
                            // fields, and onClick derives the hypotenuse from them.
                            shapeType = rightTriangleType;
                            binding.etOne.setHint(getString(R.string.length));
                            binding.etTwo.setHint(getString(R.string.width));
                            binding.etTwo.setVisibility(View.VISIBLE);
                        } else if (position == 2) {
                            clearInputs();
                            shapeType = rectangleType;
                            binding.etOne.setHint(getString(R.string.length));
                            binding.etTwo.setHint(getString(R.string.width));
                            binding.etTwo.setVisibility(View.VISIBLE);
                        } else if (position == 3) {
                            clearInputs();
                            shapeType = squareType;
                            binding.etOne.setHint(getString(R.string.height));
                            binding.etTwo.setVisibility(View.GONE);
                        } else {
                            // Any other position leaves shapeType and the inputs as they were and
                            // skips the hiding and refocusing below.
                            return;
                        }

                        // No shape here reads the third input, so it stays hidden whichever shape
                        // was chosen.
                        binding.etThree.setVisibility(View.GONE);

                        binding.etOne.setFocusableInTouchMode(true);
                        binding.etOne.requestFocus();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit blanks the old result, and a new one appears only when Calculate is
                // pressed.
                binding.tvResult.setText("");
            }
        };

        binding.etOne.addTextChangedListener(watcher);
        binding.etTwo.addTextChangedListener(watcher);
        binding.etThree.addTextChangedListener(watcher);
        // The activity itself handles the button through onClick.
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Empty or non-numeric input makes parseDouble throw NumberFormatException, which the
        // catch below logs; the result view stays blank because the watcher already cleared it.
        try {

            if (v.getId() == R.id.btnCalculate) {
                if (shapeType == circleType) {
                    // The radius is multiplied by 2 * pi, so a radius of 2 shows 12.566.
                    double ans = Double.parseDouble(binding.etOne.getText()
                            .toString()) * 2 * Math.PI;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", ans));
                } else if (shapeType == rightTriangleType) {
                    double a = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText()
                            .toString());
                    // Pythagoras gives the hypotenuse: legs 3 and 4 give c = 5, so the perimeter
                    // is 3 + 4 + 5 = 12.000.
                    double c = Math.sqrt((a * a) + (b * b));
                    double ans = a + b + c;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", ans));
                } else if (shapeType == rectangleType) {
                    double a = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText()
                            .toString());
                    // Length 3 and width 4 give 2 * 7 = 14.000.
                    double ans = 2 * (a + b);
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", ans));
                } else if (shapeType == squareType) {
                    double a = Double.parseDouble(binding.etOne.getText().toString());
                    // A side of 2.5 gives 4 * 2.5 = 10.000.
                    double ans = 4 * a;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", ans));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupListeners runs, because every listener reads its
        // views.
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            setupListeners();

            // The banner is set up after the listeners inside the same try, so a failure here is
            // logged without undoing the calculator wiring.
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_perimeter_calculator));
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
