/*
 * Computes the permutations and combinations for choosing some objects out of a total, using exact
 * BigInteger factorials. setupViews reuses the shared calculation layout: it hides the spinner and
 * its label, relabels the first two inputs as total and selected counts capped at four characters,
 * and registers a watcher that blanks the result on edits. onClick parses both counts and writes
 * both values into the result view.
 */
package com.fenratro.apps.unitconverter.activities.calculations;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.CalculationsCommonBinding;

import app.ads.AdBanner;

import java.math.BigInteger;

public class PermutationCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private CalculationsCommonBinding binding;

    /**
     * Multiplies 2 through n into a BigInteger, so any n below 2, including 0, yields 1; 5 gives 2
     * * 3 * 4 * 5 = 120. BigInteger keeps the value exact past 20!, the largest factorial a long
     * can hold.
     */
    static BigInteger factorial(int n) {
        BigInteger fact = new BigInteger("1");
        for (int i = 2; i <= n; i++) {
            fact = fact.multiply(BigInteger.valueOf(i));
        }
        return fact;
    }

    private void setupViews() {

        // Hide the spinners
        binding.spCalculationType.setVisibility(View.GONE);
        binding.lblOne.setVisibility(View.GONE);

        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();

        binding.etOne.setHint(getString(R.string.total_objects));
        // Four characters keep each count at 9999 or below, which bounds the size of the
        // factorials computed on click.
        binding.etOne.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });

        binding.etTwo.setHint(getString(R.string.objects_selected));
        binding.etTwo.setVisibility(View.VISIBLE);
        binding.etTwo.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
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
                // Editing either count drops the previous answer until Calculate is pressed again.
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

        // Empty or non-integer text makes parseInt throw; the catch logs it and the blank result
        // stays.
        try {

            if (v.getId() == R.id.btnCalculate) {
                int a = Integer.parseInt(binding.etOne.getText().toString());
                int b = Integer.parseInt(binding.etTwo.getText().toString());

                // Both divisions are exact. For 5 and 2: P = 120 / 6 = 20, and C = 120 / (2 · 6) =
                // 10. More objects selected than there are give no arrangement, so both are 0.
                BigInteger permutation = b > a ? BigInteger.ZERO : factorial(a).divide(factorial(a - b));
                BigInteger combination = b > a ? BigInteger.ZERO : factorial(a).divide(factorial(b).multiply(factorial(a - b)));

                // Both values are shown on separate lines under their labels.
                binding.tvResult.setText(getString(R.string.permutation) + ": " + permutation + "\n"
                        + getString(R.string.combination) + ": " + combination);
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

        try {

            // setupViews runs only after the binding is inflated and set as the content view.
            setupViews();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_permutation_calculator));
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
