/*
 * Computes volumes from up to three typed values. A spinner selection clears the inputs, stores a
 * shape code in selectedType and then relabels the fields. The first two positions share a
 * radius-and-height layout with the third input hidden, while the rest show all three. Pressing
 * Calculate parses the fields that shape uses, applies its formula and prints the volume label
 * with the value to three decimals. Any edit, including the clearing on a shape change, blanks the
 * result, so an old value does not stay beside new inputs.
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

/**
 * Volume of a cylinder, cone, elliptic cylinder, prism or cuboid. Cylinder and cone take a radius and
 * height, and the others take three dimensions.
 */
public class VolumeCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private CalculationsCommonBinding binding;
    /**
     * Stays zero until the spinner reports a selection, and zero matches no shape, so Calculate
     * does nothing before that.
     */
    private int selectedType;
    /**
     * These are distinct non-zero codes shared by onItemSelected and onClick. ellipsoidMode is the
     * code given to spinner position 2.
     */
    private int cylinderMode = 1, coneMode = 2, ellipsoidMode = 3, prismMode = 4, cuboidMode = 5;

    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
    }

    private void setupViews() {
        // Shows the second input before any selection arrives, since the radius-and-height layout
        // and every three-value layout use it.
        binding.etTwo.setVisibility(View.VISIBLE);
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.volume_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);
        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the volume_calculation_types array. Positions 0 and 1 only set
                // the mode here, then fall through to the shared radius-and-height setup after the
                // else block.
                if (position == 0) {
                    clearInputs();
                    selectedType = cylinderMode;
                }
                else if (position == 1) {
                    clearInputs();
                    selectedType = coneMode;
                }
                else {
                    // Positions 2 to 4 finish inside this block and return, so they never reach
                    // the radius setup below. Any other position returns at once with nothing
                    // changed.
                    if (position == 2) {
                        clearInputs();
                        selectedType = ellipsoidMode;
                        // The hint order here is height, width, length, against length, width,
                        // height for the cuboid. onClick reads the fields in order one, two,
                        // three, so the hints decide which typed value fills which role.
                        binding.etOne.setHint(getString(R.string.height));
                        binding.etTwo.setHint(getString(R.string.width));
                        binding.etThree.setHint(getString(R.string.length));
                    }
                    else if (position == 3) {
                        clearInputs();
                        selectedType = prismMode;
                        binding.etOne.setHint(getString(R.string.height));
                        binding.etTwo.setHint(getString(R.string.width));
                        binding.etThree.setHint(getString(R.string.length));
                    }
                    else if (position == 4) {
                        clearInputs();
                        selectedType = cuboidMode;
                        binding.etOne.setHint(getString(R.string.length));
                        binding.etTwo.setHint(getString(R.string.width));
                        binding.etThree.setHint(getString(R.string.height));
                    }
                    else
                        return;
                    // Shapes with three dimensions show all inputs
                    binding.etTwo.setVisibility(View.VISIBLE);
                    binding.etThree.setVisibility(View.VISIBLE);
                    binding.etOne.setFocusableInTouchMode(true);
                    binding.etOne.requestFocus();
                    // This early return keeps the three-input shapes out of the cylinder and cone
                    // setup below.
                    return;
                }
                // Reached only for cylinder and cone. The third input is hidden because neither
                // formula reads it.
                binding.etOne.setHint(getString(R.string.radius));
                binding.etTwo.setHint(getString(R.string.height));
                binding.etTwo.setVisibility(View.VISIBLE);
                binding.etThree.setVisibility(View.GONE);
                binding.etOne.setFocusableInTouchMode(true);
                binding.etOne.requestFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // One watcher on all three inputs empties the result after any change.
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
        // Button clicks arrive in onClick, which checks the view id.
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnCalculate) {
                if (selectedType == cylinderMode) {
                    // A blank or non-numeric field makes parseDouble throw. The catch logs it and
                    // leaves the result as the watcher left it.
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double result = Math.PI * firstValue * firstValue * secondValue;
                    // Radius 2 and height 5 give pi * 4 * 5 = 62.832.
                    binding.tvResult.setText(getString(R.string.volume)
                            + ": " + String.format("%.3f", result));
                }
                else if (selectedType == coneMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    // One third of the matching cylinder, so radius 3 and height 3 give pi * 9 * 1
                    // = 28.274.
                    double result = Math.PI * firstValue * firstValue * (secondValue / 3.0);
                    binding.tvResult.setText(getString(R.string.volume)
                            + ": " + String.format("%.3f", result));
                }
                else if (selectedType == ellipsoidMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // The spinner calls this shape an elliptic cylinder: pi times the half width and
                    // half length times the height, so 2, 3, 4 gives 18.850.
                    double result = firstValue * Math.PI * secondValue * thirdValue / 4.0;
                    binding.tvResult.setText(getString(R.string.volume)
                            + ": " + String.format("%.3f", result));
                }
                else if (selectedType == prismMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // Half of height * width * length, so 2, 3 and 4 give 24 / 2 = 12.000.
                    double result = (firstValue * secondValue * thirdValue) / 2;
                    binding.tvResult.setText(getString(R.string.volume)
                            + ": " + String.format("%.3f", result));
                }
                else if (selectedType == cuboidMode) {
                    double firstValue = Double.parseDouble(binding.etOne.getText().toString());
                    double secondValue = Double.parseDouble(binding.etTwo.getText().toString());
                    double thirdValue = Double.parseDouble(binding.etThree.getText().toString());
                    // The plain product of the three sides, so 2, 3 and 4 give 24.000.
                    double result = firstValue * secondValue * thirdValue;
                    // %.3f uses the device's default locale, so the decimal separator may be a
                    // comma.
                    binding.tvResult.setText(getString(R.string.volume)
                            + ": " + String.format("%.3f", result));
                }
            }
        }
        catch (Exception e) {
            // The error is only logged, and the user sees no message.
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
        // The binding must exist before setupViews, because every listener it installs reads views
        // through it.
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A failure in setupViews also skips the banner calls, since both share this try.
        try {
            setupViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_volume_calculator));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
