/*
 * The spinner's selection sets selectedType, which decides the input hints, whether the second
 * field shows and which branch onClick takes. Any edit to either field blanks the result, so an
 * old answer never stays beside changed input. Inputs are parsed as longs, binary ones with radix
 * 2. An operation's answer is printed in binary with its decimal value in brackets.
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

/**
 * Converts between binary and decimal, and adds, subtracts, multiplies or divides two binary
 * numbers. Spinner position 0–5 follows R.array.binary_calculation_types.
 */
public class BinaryCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private CalculationsCommonBinding binding;

    /**
     * Codes for selectedType, each one more than the spinner position; divide is 6 and is reached
     * as onClick's final else branch.
     */
    private int toDecimal = 1, toBinary = 2, add = 3, subtract = 4, multiply = 5;

    /**
     * 0 until the spinner reports its first selection, so Calculate does nothing before then.
     */
    private int selectedType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupViews, because every listener below reads it.
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A failure while wiring the views is only logged, and any listeners after the failing
        // step stay unset.
        try {
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupViews() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.binary_calculation_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCalculationType.setAdapter(adapter);

        binding.spCalculationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Clearing the fields also fires the text watcher, which blanks the result.
                clearInputs();
                // Position 0 becomes 1 (toDecimal), and position 5 becomes 6, the divide case.
                selectedType = index + 1;
                // Conversions take one number; the four operations take two binary numbers.
                binding.etOne.setHint(getString(selectedType == toBinary ? R.string.decimal_value : R.string.binary_value));
                binding.etTwo.setHint(getString(R.string.binary_value));
                // add is 3, so types 3 to 6 show the second field and the conversions hide it.
                binding.etTwo.setVisibility(selectedType >= add ? View.VISIBLE : View.GONE);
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

        binding.etOne.addTextChangedListener(textWatcher);
        binding.etTwo.addTextChangedListener(textWatcher);

        binding.btnCalculate.setOnClickListener(this);
    }

    private void clearInputs() {
        binding.etOne.setText("");
        binding.etTwo.setText("");
    }

    @Override
    public void onClick(View view) {
        // Empty input, a digit other than 0 or 1 in a binary field, or division by zero throws;
        // the exception is only logged and the result stays blank.
        try {
            if (view.getId() == R.id.btnCalculate) {
                String one = binding.etOne.getText().toString();
                if (selectedType == toDecimal) {
                    // Example: 1010 gives 10.
                    binding.tvResult.setText(getString(R.string.result) + ": " + Long.parseLong(one, 2));
                } else if (selectedType == toBinary) {
                    // Example: 10 gives 1010.
                    binding.tvResult.setText(getString(R.string.result) + ": " + Long.toString(Long.parseLong(one), 2));
                } else if (selectedType >= add) {
                    // parseLong accepts a leading sign, so -11 parses as -3. More than 63 binary
                    // digits throws, and the catch below only logs it.
                    long a = Long.parseLong(one, 2);
                    long b = Long.parseLong(binding.etTwo.getText().toString(), 2);
                    long result;
                    if (selectedType == add) {
                        // Like all long arithmetic, sums and products beyond 64 bits wrap around
                        // without an error.
                        result = a + b;
                    } else if (selectedType == subtract) {
                        // Long.toString with radix 2 writes a sign and the magnitude, so 1 - 11
                        // shows as -10 (-2).
                        result = a - b;
                    } else if (selectedType == multiply) {
                        result = a * b;
                    } else {
                        // Integer division: 111 ÷ 10 gives 11.
                        result = a / b;
                    }
                    // Example: 101 + 11 gives 1000 (8).
                    binding.tvResult.setText(getString(R.string.result) + ": " + Long.toString(result, 2) + " (" + result + ")");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
