/*
 * Converts a colour between a six-digit hex string and three decimal channels, showing the result
 * as text and as the background of a preview view. All four buttons share one click handler, which
 * reads the binding's inputs only when a button is pressed. Text watchers clear the matching
 * result and make the preview transparent on every edit, so a result does not stay on screen after
 * its input changes. Any exception in the handler ends in the invalid-input toast.
 */
package com.fenratro.apps.unitconverter.activities.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.binding.HexRgbConverterBinding;

import app.ads.AdBanner;

public class HexRgbConverterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in onCreate before setupListeners, which the watchers and the click handler both
     * depend on.
     */
    private HexRgbConverterBinding binding;

    private void setupListeners() {
        TextWatcher hexTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvHexToRgb.setText("");
                // The #AARRGGBB form with zero alpha makes the preview fully transparent.
                binding.viewColor.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
        };

        TextWatcher rgbTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvRgbToHex.setText("");
                binding.viewColor.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
        };

        binding.etHexValue.addTextChangedListener(hexTextWatcher);
        // One watcher instance serves all three channel fields, so editing any of them clears the
        // hex result.
        binding.etRed.addTextChangedListener(rgbTextWatcher);
        binding.etGreen.addTextChangedListener(rgbTextWatcher);
        binding.etBlue.addTextChangedListener(rgbTextWatcher);

        binding.btnHexToRgb.setOnClickListener(this);
        binding.btnRgbToHex.setOnClickListener(this);
        binding.btnResetHexValue.setOnClickListener(this);
        binding.btnResetRgbValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            String color;

            switch (v.getId()) {
                case R.id.btnHexToRgb:
                    // The text is read as three two-digit hex pairs with no leading sign: "FF8800"
                    // gives r=255, g=136, b=0. Characters after the sixth are ignored, and fewer
                    // than six make substring throw, reaching the catch and its toast.
                    color = binding.etHexValue.getText().toString();

                    int r = Integer.valueOf(color.substring(0, 2), 16);
                    int g = Integer.valueOf(color.substring(2, 4), 16);
                    int b = Integer.valueOf(color.substring(4, 6), 16);

                    binding.tvHexToRgb.setText("RGB(" + r + "," + g + "," + b + ")");
                    // The preview shows the same three channels as the text.
                    binding.viewColor.setBackgroundColor(Color.rgb(r, g, b));

                    break;
                case R.id.btnRgbToHex:
                    String redInput = binding.etRed.getText().toString();

                    String greenInput = binding.etGreen.getText().toString();

                    String blueInput = binding.etBlue.getText().toString();

                    // Empty or non-numeric fields throw NumberFormatException here and also end in
                    // the toast.
                    int red = Integer.parseInt(redInput);
                    int green = Integer.parseInt(greenInput);
                    int blue = Integer.parseInt(blueInput);

                    // A channel above 255 needs more than two hex digits, and a negative one eight,
                    // so both are rejected before formatting.
                    if (red > 255 || green > 255 || blue > 255 || red < 0 || green < 0 || blue < 0) {
                        Toast.makeText(this, getString(R.string.invalid_color_input), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // %02x pads each channel to two lowercase hex digits: 255, 136, 0 becomes
                    // "#ff8800", which Color.parseColor accepts.
                    color = String.format("#%02x%02x%02x", red, green, blue);

                    binding.tvRgbToHex.setText(color);
                    binding.viewColor.setBackgroundColor(Color.parseColor(color));

                    break;
                case R.id.btnResetHexValue:
                    // Clearing the field fires the hex watcher, which also blanks the result and
                    // the preview.
                    binding.etHexValue.setText("");
                    break;
                case R.id.btnResetRgbValue:
                    // Each of these three calls fires the shared RGB watcher.
                    binding.etRed.setText("");
                    binding.etGreen.setText("");
                    binding.etBlue.setText("");
                    break;
            }
        } catch (Exception e) {
            // Every exception in the handler, not only a bad number, is reported as invalid colour
            // input.
            Toast.makeText(this, getString(R.string.invalid_color_input), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HexRgbConverterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            setToolbarTitle(R.string.hex_rgb);

            setupListeners();

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_hex_rgb_converter));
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
