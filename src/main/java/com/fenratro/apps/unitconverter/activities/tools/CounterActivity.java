/*
 * A tap counter: three buttons share one click handler that changes an int and redraws it in the
 * text view. onCreate has to run bindViews before any click can arrive, because the handler writes
 * to the text view that bindViews looks up.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.ads.AdBanner;

public class CounterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Held only in this field, so a newly created instance starts again at 0; ++ past
     * Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    private int count = 0;

    private TextView counterText;
    private Button minusButton;
    private Button plusButton;
    private Button resetButton;

    private void bindViews() {
        counterText = findViewById(R.id.tvCounter);

        resetButton = findViewById(R.id.btnReset);
        minusButton = findViewById(R.id.btnMinus);
        plusButton = findViewById(R.id.btnPlus);

        resetButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            // Any other view id leaves count unchanged but still redraws it.
            switch (v.getId()) {
                case R.id.btnReset:
                    count = 0;
                    break;
                case R.id.btnMinus:
                    count--;
                    break;
                case R.id.btnPlus:
                    count++;
                    break;
            }

            // Concatenating with an empty string turns the int into its decimal text, e.g. -3
            // becomes "-3".
            counterText.setText(count + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            setToolbarTitle(R.string.counter);

            bindViews();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_counter));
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
