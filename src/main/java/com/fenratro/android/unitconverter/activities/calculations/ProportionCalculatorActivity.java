/*
 * Solves a rule-of-three problem from three numbers typed into three fields. A spinner chooses
 * direct or inverse proportion and stores the choice as an int code. Changing the choice clears
 * all three fields. Pressing Calculate parses the fields and shows the missing fourth value to
 * three decimals. A text watcher shared by the fields clears the result whenever any input
 * changes.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.ads.AdBanner;
import app.binding.ProportionCalculatorBinding;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

public class ProportionCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private ProportionCalculatorBinding binding;

    /**
     * Spinner index 0 maps to directProportion and index 1 to inverseProportion.
     */
    private int directProportion = 1, inverseProportion = 2;

    /**
     * This stays 0 until the spinner reports a selection, and 0 matches no branch in onClick. A
     * Spinner reports its initial position after the adapter is set, so this normally becomes
     * directProportion at start.
     */
    private int selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProportionCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Exceptions from setup or ad loading are printed and swallowed, so the screen still
        // shows.
        try {
            setupViews();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_proportion_calculator));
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
                R.array.proportion_calculation_types, android.R.layout.simple_spinner_item);
        adapterCategories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapterCategories);

        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Other indexes return before clearing or refocusing, leaving the previous type in
                // force.
                if (index == 0) {
                    clearInputs();
                    selectedType = directProportion;
                } else if (index == 1) {
                    clearInputs();
                    selectedType = inverseProportion;
                } else {
                    return;
                }

                // Sends focus back to the first field after the clear, so entry starts at the
                // first value.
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

        // The same watcher instance serves all three fields, so an edit to any of them clears the
        // result.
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
                if (selectedType == directProportion) {
                    // All three fields must parse; an empty or non-numeric field throws, the catch
                    // absorbs it, and no result is shown.
                    double valA = Double.parseDouble(binding.etOne.getText().toString());
                    double valB = Double.parseDouble(binding.etTwo.getText().toString());
                    double valC = Double.parseDouble(binding.etThree.getText().toString());
                    // Direct proportion, A is to B as C is to x: A = 2, B = 4, C = 3 give 4 * 3 /
                    // 2 = 6.000. A zero A yields Infinity or NaN in double arithmetic rather than
                    // an exception.
                    result = (valB * valC) / valA;
                    binding.tvResult.setText("" +
                            String.format("%.3f", result));
                } else if (selectedType == inverseProportion) {
                    double valA = Double.parseDouble(binding.etOne.getText().toString());
                    double valB = Double.parseDouble(binding.etTwo.getText().toString());
                    double valC = Double.parseDouble(binding.etThree.getText().toString());
                    // Inverse proportion, x = A * B / C: A = 2, B = 6, C = 3 give 2 * 6 / 3 =
                    // 4.000. A zero C gives Infinity or NaN, not an exception.
                    result = (valA * valB) / valC;
                    binding.tvResult.setText("" +
                            String.format("%.3f", result));
                }
            }
        } catch (Exception e) {
            // The error only goes to the log, so bad input leaves the result empty with no
            // message.
            e.printStackTrace();
        }
    }
}
