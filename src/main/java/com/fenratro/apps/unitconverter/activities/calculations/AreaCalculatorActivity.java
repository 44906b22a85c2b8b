/*
 * Computes the area of a circle, triangle, rectangle, trapezium or a length-by-width shape from up
 * to three text fields. The spinner position picks a shape code in selectedType and sets which
 * fields are visible and what their hints say. onClick then branches on that code, parses the
 * needed fields and prints the area to three decimals. One TextWatcher shared by all fields clears
 * the result whenever any text changes, so a shown area always matches the current inputs.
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

public class AreaCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private CalculationsCommonBinding binding;
    /**
     * Starts at 0, which matches none of the shape codes, so Calculate writes nothing until
     * onItemSelected has set it.
     */
    private int selectedType;

    /**
     * The codes 1 to 5 only need to be distinct; the spinner switch maps positions 0 to 4 onto
     * them in order.
     */
    private int radiusType = 1;
    private int triangleType = 2;
    private int rectangleType = 3;
    private int trapeziumType = 4;
    private int squareType = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculationsCommonBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception during setup or ad loading is printed and swallowed; the steps after the
        // failing one do not run.
        try {
            setupShapeSpinner();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_area_calculator));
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

    private void setupShapeSpinner() {

        // Focus goes to the first field so the user can start typing at once.
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();

        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this,
                        R.array.area_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);
        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cases must follow the order of the area_calculation_types array; if the
                // array were reordered, a shape would show the wrong fields.
                switch (position) {
                    case 0: {
                        // Clearing first also fires the text watcher, which empties the result
                        // before the hints change.
                        clearInputs();
                        selectedType = radiusType;
                        binding.etOne.setHint(AreaCalculatorActivity.this.getString(R.string.radius));
                        // A circle needs only the radius, so the second and third fields are
                        // hidden.
                        binding.etTwo.setVisibility(View.GONE);
                        binding.etThree.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        clearInputs();
                        selectedType = triangleType;
                        binding.etOne.setHint("A");
                        binding.etTwo.setHint("B");
                        binding.etThree.setHint("C");
                        binding.etTwo.setVisibility(View.VISIBLE);
                        binding.etThree.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 2: {
                        clearInputs();
                        selectedType = rectangleType;
                        binding.etOne.setHint(AreaCalculatorActivity.this.getString(R.string.length));
                        binding.etTwo.setHint(AreaCalculatorActivity.this.getString(R.string.width));
                        binding.etTwo.setVisibility(View.VISIBLE);
                        binding.etThree.setVisibility(View.GONE);
                        break;
                    }

                    case 3: {
                        clearInputs();
                        selectedType = trapeziumType;
                        binding.etOne.setHint("A");
                        binding.etTwo.setHint("B");
                        binding.etThree.setHint(AreaCalculatorActivity.this.getString(R.string.height));
                        binding.etTwo.setVisibility(View.VISIBLE);
                        binding.etThree.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 4: {
                        clearInputs();
                        selectedType = squareType;
                        binding.etOne.setHint(AreaCalculatorActivity.this.getString(R.string.length));
                        binding.etTwo.setHint(AreaCalculatorActivity.this.getString(R.string.width));
                        binding.etTwo.setVisibility(View.VISIBLE);
                        binding.etThree.setVisibility(View.GONE);
                        break;
                    }

                    // Any other position leaves the form untouched and skips the refocus below.
                    default:
                        return;
                }

                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for every edit in any of the three fields, including the clearing done by
                // clearInputs.
                binding.tvResult.setText("");
            }
        };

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
    public void onClick(View v) {
        // Double.parseDouble throws on empty or non-numeric text; the catch prints the error and
        // the result stays blank.
        try {
            if (v.getId() == R.id.btnCalculate) {
                if (selectedType == radiusType) {
                    double radius = Double.parseDouble(binding.etOne.getText().toString());
                    // For example, a radius of 2 gives 12.566.
                    double area = Math.PI * radius * radius;
                    binding.tvResult.setText(getString(R.string.area) + ": " + String.format("%.3f", area));
                } else if (selectedType == triangleType) {
                    double a = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText().toString());
                    double c = Double.parseDouble(binding.etThree.getText().toString());
                    // s is half the perimeter; sides 3, 4 and 5 give s = 6 and a product of 3 · 6
                    // · 2 · 1 = 36, so the area is 6.000. Sides that cannot form a triangle make
                    // the product negative, and Math.sqrt then returns NaN.
                    double s = (a + b + c) / 2.0;
                    double area = Math.sqrt((s - a) * s * (s - b) * (s - c));//heron's formula
                    binding.tvResult.setText(this.getString(R.string.area) + ": " + String.format("%.3f", area));
                } else if (selectedType == rectangleType) {
                    double l = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText().toString());
                    double area = l * b;
                    binding.tvResult.setText(this.getString(R.string.area) + ": " + String.format("%.3f", area));
                } else if (selectedType == trapeziumType) {
                    double a = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText().toString());
                    double h = Double.parseDouble(binding.etThree.getText().toString());
                    // For example, parallel sides 3 and 5 with a height of 2 give 4 · 2 = 8.000.
                    double area = (a + b) / 2.0 * h;
                    binding.tvResult.setText(this.getString(R.string.area) + ": " + String.format("%.3f", area));
                } else if (selectedType == squareType) {
                    // Reads both fields as the rectangle branch does, so the result is length
                    // times width.
                    double l = Double.parseDouble(binding.etOne.getText().toString());
                    double b = Double.parseDouble(binding.etTwo.getText().toString());
                    double area = l * b;
                    binding.tvResult.setText(this.getString(R.string.area) + ": " + String.format("%.3f", area));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
