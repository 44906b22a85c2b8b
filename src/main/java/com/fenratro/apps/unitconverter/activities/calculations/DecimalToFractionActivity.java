/*
 * Turns a typed decimal into a reduced fraction. onClick parses the number and counts the digits
 * after the point in its string form to choose a power of ten as the denominator. It rounds the
 * scaled value to get the numerator and divides both by their greatest common divisor. The
 * activity reuses the shared calculation layout, hides the shape spinner and clears the result
 * whenever any field changes.
 */
package com.fenratro.apps.unitconverter.activities.calculations;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.CalculationsCommonBinding;

import app.ads.AdBanner;

public class DecimalToFractionActivity extends BaseActivity implements View.OnClickListener {

    private CalculationsCommonBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculationsCommonBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            setupInputs();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_fraction_calculator));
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

    private void setupInputs() {
        // The spinner belongs to the shared layout and has no role here.
        binding.spCalculationType.setVisibility(View.GONE);
        binding.lblOne.setText(getString(R.string.decimal_value));
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        binding.etOne.setHint("");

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
        binding.btnCalculate.setOnClickListener(this);

    }

    // Function to find gcd of a and b
    long gcd(long a, long b) {
        // This is Euclid's algorithm; for example, gcd(75, 100) goes to gcd(100, 75), then gcd(75,
        // 25), then gcd(25, 0), which returns 25.
        if (b == 0) {
            return a;
        }
        return gcd(b, a % b);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btnCalculate) {
                double decNum = Double.parseDouble(binding.etOne.getText().toString());
                // Taking input in the form of string
                String decnum = decNum + "";
                // For example, 0.75 prints as "0.75", so parts[1] is "75"; a whole 2 prints as
                // "2.0", so parts[1] is "0".
                String parts[] = decnum.split("\\.");
                // Finding the length of string after decimal point
                long dec = (long) Math.pow(10, parts[1].length());
                // Finding the numerator and denominator
                long x = Math.round(decNum * dec);
                // The numerator on the line above is rounded because decNum * dec can land just
                // off a whole number in floating point.
                long y = dec;
                // Dividing by their gcd
                long gc = gcd(x, y);
                // For example, 0.75 gives dec = 100, x = 75, y = 100 and a gcd of 25, so the
                // result is 3/4; 2 gives 20/10, which reduces to 2/1.
                x = x / gc;
                y = y / gc;
                binding.tvResult.setText(getString(R.string.result) + ": " + x + "/" + y);
            }
        } catch (Exception e) {
            // Input that cannot be parsed is printed and swallowed, so the result stays empty.
            e.printStackTrace();
        }
    }

}
