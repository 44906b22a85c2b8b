package com.fenratro.android.unitconverter.activities.calculations;

import app.binding.CalculationsCommonBinding;
import app.ads.AdBanner;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.fenratro.android.unitconverter.R;

import java.math.BigInteger;

public class PermutationCalculatorActivity extends BaseActivity implements View.OnClickListener {
    private CalculationsCommonBinding binding;

    /**
     * Returns 1 for any N below 2, including 0 and negative values.
     */
    static BigInteger factorial(int N) {
        BigInteger f = new BigInteger("1");
        for (int i = 2; i <= N; i++)
            f = f.multiply(BigInteger.valueOf(i));
        return f;
    }

    private void setupViews() {
        binding.spCalculationType.setVisibility(View.GONE);
        binding.lblOne.setVisibility(View.GONE);
        binding.etOne.setFocusableInTouchMode(true);
        binding.etOne.requestFocus();
        binding.etOne.setHint(getString(R.string.total_objects));
        // Four characters cap the value at 9999, which keeps Integer.parseInt in range. setFilters
        // replaces any filters already on the field.
        binding.etOne.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});  // Limit to 4 characters
        binding.etTwo.setHint(getString(R.string.objects_selected));
        binding.etTwo.setVisibility(View.VISIBLE);
        binding.etTwo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});  // Limit to 4 characters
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
        try {
            if (view.getId() == R.id.btnCalculate) {
                // Get the total objects (numObjects) and the number to arrange (numSelected)
                int numObjects = Integer.parseInt(binding.etOne.getText().toString()); // Total objects in the set
                int numSelected = Integer.parseInt(binding.etTwo.getText().toString()); // Number of objects being arranged

                // Example: n = 5, r = 2 gives P = 120 / 6 = 20 and C = 120 / (2 * 6) = 10. For 0 ≤
                // r ≤ n both divisions are exact. factorial(numObjects) is computed separately for
                // each formula. More objects selected than there are give no arrangement, so both
                // are 0.
                BigInteger pr, cm;

                // Permutation Formula: P(n, r) = n! / (n - r)!
                pr = numSelected > numObjects ? BigInteger.ZERO : factorial(numObjects).divide(factorial(numObjects - numSelected));

                // Combination Formula: C(n, r) = n! / (r! * (n - r)!)
                cm = numSelected > numObjects ? BigInteger.ZERO : factorial(numObjects).divide(factorial(numSelected).multiply(factorial(numObjects - numSelected)));

                // Display the results
                binding.tvResult.setText(getString(R.string.permutation) + ": " + pr + "\n" + getString(R.string.combination) + ": " + cm);
            }
        } catch (Exception ex) {
            // Blank or non-numeric input ends here, and the result stays as the watcher left it.
            ex.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CalculationsCommonBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        try {
            setupViews();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_permutation_calculator));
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
