/*
 * Converts a colour between six-digit hex text and three decimal RGB components and shows a swatch
 * of it. Each direction has its own inputs, convert button, result text and reset button. The
 * click handler parses and checks the input, prints the result and colours the swatch. Editing any
 * input clears that direction's result and makes the swatch transparent, so a shown result belongs
 * to the current input. Any parse failure is caught and reported with a toast.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.binding.HexRgbConverterBinding;
import app.resources.BaseActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.fenratro.android.unitconverter.R;

import app.ads.AdBanner;

public class HexRgbConverterActivity extends BaseActivity implements View.OnClickListener {

    private HexRgbConverterBinding binding;

    /**
     * Registers both watchers and all four click handlers; called once from onCreate after the
     * binding exists.
     */
    private void addTextWatchers() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvHexToRgb.setText("");
                // Alpha 00 makes the swatch transparent until the next conversion.
                binding.viewColor.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
        };

        TextWatcher watcherRgb = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvRgbToHex.setText("");
                binding.viewColor.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            }
        };

        binding.etHexValue.addTextChangedListener(watcher);
        binding.etRed.addTextChangedListener(watcherRgb);
        binding.etGreen.addTextChangedListener(watcherRgb);
        binding.etBlue.addTextChangedListener(watcherRgb);

        binding.btnHexToRgb.setOnClickListener(this);
        binding.btnRgbToHex.setOnClickListener(this);

        binding.btnResetHexValue.setOnClickListener(this);
        binding.btnResetRgbValue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnHexToRgb:
                    // Expects six hex digits without a leading "#": "FF8000" gives RGB(255,128,0).
                    // Shorter or non-hex text throws and ends in the toast.
                    String input = binding.etHexValue.getText().toString();
                    int r = Integer.valueOf(input.substring(0, 2), 16);
                    int g = Integer.valueOf(input.substring(2, 4), 16);
                    int b = Integer.valueOf(input.substring(4, 6), 16);

                    binding.tvHexToRgb.setText("RGB(" + r + "," + g + "," + b + ")");
                    // The printed triple comes from the substrings above; the text is parsed again
                    // here only to colour the swatch.
                    binding.viewColor.setBackgroundColor(Color.parseColor("#" + input));
                    break;
                case R.id.btnRgbToHex:
                    String red = binding.etRed.getText().toString();
                    String green = binding.etGreen.getText().toString();
                    String blue = binding.etBlue.getText().toString();

                    int redValue = Integer.parseInt(red);
                    int greenValue = Integer.parseInt(green);
                    int blueValue = Integer.parseInt(blue);

                    // Each component must lie between 0 and 255; a value such as 256 or -1 shows
                    // the toast instead.
                    if (redValue >= 0 && redValue <= 255 && greenValue >= 0 && greenValue <= 255 && blueValue >= 0 && blueValue <= 255) {
                        // Two lowercase hex digits per component: 255, 128, 0 gives "#ff8000".
                        String hex = String.format("#%02x%02x%02x", redValue, greenValue, blueValue);
                        binding.tvRgbToHex.setText(hex);
                        binding.viewColor.setBackgroundColor(Color.parseColor(hex));
                    } else {
                        Toast.makeText(this, getString(R.string.invalid_color_input), Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.btnResetHexValue:
                    // Clearing fires the hex watcher, which also wipes the result and the swatch.
                    binding.etHexValue.setText("");
                    break;

                case R.id.btnResetRgbValue:
                    binding.etRed.setText("");
                    binding.etGreen.setText("");
                    binding.etBlue.setText("");
                    break;
            }
        } catch (Exception e) {
            // The same message covers empty fields, non-numeric text and hex input that is too
            // short.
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
            addTextWatchers();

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
