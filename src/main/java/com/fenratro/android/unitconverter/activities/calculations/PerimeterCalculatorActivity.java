/*
 * Computes the perimeter of a circle, a right triangle, a rectangle or a square from values typed
 * into a shared calculations layout. A spinner selection sets shapeType and the hints, and decides
 * which inputs are shown. onClick reads shapeType to pick the formula and writes the result to
 * three decimals. Editing any input blanks the result.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.binding.CalculationsCommonBinding;
import app.ads.AdBanner;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

public class PerimeterCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private CalculationsCommonBinding binding;
    /**
     * The shape codes start at 1, so the default 0 of shapeType matches none of them. Until the
     * spinner reports a selection, a click computes nothing.
     */
    private int CIRCLE = 1, RIGHT_TRIANGLE = 2, RECTANGLE = 3, SQUARE = 4, shapeType;
    /**
     * This also blanks the result, because the watcher on each field clears tvResult on every text
     * change.
     */
    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }
    private void setupViews() {
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        // Positions in perimeter_calculation_types map to shapes by index: 0 circle, 1 right
        // triangle, 2 rectangle, 3 square. Reordering the array means changing onItemSelected as
        // well.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.perimeter_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);
        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // Each branch clears the old inputs so numbers typed for one shape are not reused
                // for another, then sets the hints and hides etTwo for shapes that need one value.
                // Any other position returns early and keeps the previous shapeType.
                if (position == 0) {
                    clearInputs();
                    shapeType = CIRCLE;
                    binding.etOne.setHint(getString(R.string.radius));
                    binding.etTwo.setVisibility(View.GONE);
                } else if (position == 1) {
                    clearInputs();
                    shapeType = RIGHT_TRIANGLE;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etTwo.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    clearInputs();
                    shapeType = RECTANGLE;
                    binding.etOne.setHint(getString(R.string.length));
                    binding.etTwo.setHint(getString(R.string.width));
                    binding.etTwo.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    clearInputs();
                    shapeType = SQUARE;
                    binding.etOne.setHint(getString(R.string.height));
                    binding.etTwo.setVisibility(View.GONE);
                } else {
                    return;
                }
                // No shape here uses etThree, so it is hidden in every branch.
                binding.etThree.setVisibility(View.GONE);
                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.tvResult.setText("");
            }
        };
        binding.etOne.addTextChangedListener(tw);
        binding.etTwo.addTextChangedListener(tw);
        binding.etThree.addTextChangedListener(tw);
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A blank or non-numeric field makes parseDouble throw. The catch only logs it, and
        // tvResult keeps whatever it showed.
        try {
            if (view.getId() == R.id.btnCalculate) {
                if (shapeType == CIRCLE) {
                    // Example: radius 7 gives 43.982.
                    double radius = Double.parseDouble(binding.etOne.getText().toString()),
                            perimeter = radius * 2 * Math.PI;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", perimeter));
                } else if (shapeType == RIGHT_TRIANGLE) {
                    // Treats the two inputs as the legs and adds the hypotenuse by Pythagoras.
                    // Example: 3 and 4 give 3 + 4 + 5 = 12.000.
                    double base = Double.parseDouble(binding.etOne.getText().toString()),
                            height = Double.parseDouble(binding.etTwo.getText().toString()),
                            perimeter = base + height + Math.sqrt(base * base + height * height);
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", perimeter));
                } else if (shapeType == RECTANGLE) {
                    // Example: a length of 3 and a width of 4 give (3 + 4) * 2 = 14.000.
                    double length = Double.parseDouble(binding.etOne.getText().toString()),
                            width = Double.parseDouble(binding.etTwo.getText().toString()),
                            perimeter = (length + width) * 2;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", perimeter));
                } else if (shapeType == SQUARE) {
                    // Example: a side of 5 gives 20.000.
                    double height = Double.parseDouble(binding.etOne.getText().toString()),
                            perimeter = height * 4;
                    binding.tvResult.setText(getString(R.string.result) + ": " + String.format("%.3f", perimeter));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as the content view before setupViews, which
        // reaches every view through it.
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        try {
            setupViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_perimeter_calculator));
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
