/*
 * Converts a price quoted for one quantity (single item, pair, half dozen, dozen, baker's dozen,
 * score, gross or great gross) into the price for another. Two spinners share one adapter. The
 * first sets selectedUnit, the quantity the typed price is for, and clears the price. The second
 * sets selectedQuantity, the quantity to price. onClick divides the typed price by the first
 * quantity's item count to get a per-item price, then multiplies by the second's count. Both
 * selections start at a single item, so before either spinner changes, the price passes through
 * unchanged.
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

import app.binding.PriceCalculatorBinding;

import app.ads.AdBanner;

public class PriceCalculatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Quantity codes stored in selectedUnit and selectedQuantity; in order they stand for the item
     * counts onClick divides or multiplies by: 1, 2, 6, 12, 13, 20, 144 and 1728.
     */
    private int unitQuantityType = 1;
    private int pairType = 2;
    private int halfDozenType = 3;
    private int dozenType = 4;
    private int bakersDozenType = 5;
    private int scoreType = 6;
    private int grossType = 7;
    private int greatGrossType = 8;

    /**
     * The quantity the typed price refers to, and the quantity whose price is displayed; both
     * default to a single item so a result can be computed before any selection.
     */
    private int selectedUnit = unitQuantityType;
    private int selectedQuantity = unitQuantityType;

    private double unitMultiplier = 1.0;

    private PriceCalculatorBinding binding;

    /**
     * Clearing the price fires the watcher, so the result is blanked too.
     */
    private void clearInput() {
        binding.etPrice.setText("");
    }

    private void setupViews() {

        binding.etPrice.setFocusableInTouchMode(true);
        binding.etPrice.requestFocus();

        // Set up spinner adapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.quantity_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spFromPrice.setAdapter(adapter);
        // Both spinners use the same adapter, so a position index names the same quantity in each,
        // and both listeners map positions 0 to 7 to the codes in the same order.
        binding.spToPrice.setAdapter(adapter);

        // Listener on quantity spinner
        binding.spFromPrice.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                        // The hint names the quantity the price should be entered for, and the
                        // typed price is cleared because it was meant for the previously chosen
                        // quantity.
                        if (position == 0) {
                            clearInput();
                            selectedUnit = unitQuantityType;
                            unitMultiplier = 1.0;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.unit_quantity));

                        } else if (position == 1) {
                            clearInput();
                            selectedUnit = pairType;
                            unitMultiplier = 0.5;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.pair));

                        } else if (position == 2) {

                            clearInput();
                            selectedUnit = halfDozenType;
                            unitMultiplier = 0.1666666666666667;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.half_dozen));

                        } else if (position == 3) {
                            clearInput();
                            selectedUnit = dozenType;
                            unitMultiplier = 0.0833333333333333;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.dozen));

                        } else if (position == 4) {
                            clearInput();
                            selectedUnit = bakersDozenType;
                            unitMultiplier = 0.0769230769230769;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.bakers_dozen));

                        } else if (position == 5) {
                            clearInput();
                            selectedUnit = scoreType;
                            unitMultiplier = 0.05;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.score));

                        } else if (position == 6) {
                            clearInput();
                            selectedUnit = grossType;
                            unitMultiplier = 0.0069444444444444;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.gross));

                        } else if (position == 7) {
                            clearInput();
                            selectedUnit = greatGrossType;
                            unitMultiplier = 1.0 / 1728;

                            binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.great_gross));

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Listener on unit spinner
        binding.spToPrice.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                        // This spinner only records the target quantity; it leaves the typed price
                        // in place, and the new choice takes effect on the next Calculate.
                        if (position == 0) {
                            selectedQuantity = unitQuantityType;

                        } else if (position == 1) {
                            selectedQuantity = pairType;

                        } else if (position == 2) {

                            selectedQuantity = halfDozenType;

                        } else if (position == 3) {
                            selectedQuantity = dozenType;

                        } else if (position == 4) {
                            selectedQuantity = bakersDozenType;

                        } else if (position == 5) {
                            selectedQuantity = scoreType;

                        } else if (position == 6) {
                            selectedQuantity = grossType;

                        } else if (position == 7) {
                            selectedQuantity = greatGrossType;

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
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
                // Editing the price blanks the old result.
                binding.tvResult.setText("");
            }
        };

        binding.etPrice.addTextChangedListener(watcher);
        binding.btnCalculate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // An empty or non-numeric price makes parseDouble throw; the catch logs it and the result
        // stays blank.
        try {

            if (v.getId() == R.id.btnCalculate) {
                double a = Double.parseDouble(binding.etPrice.getText().toString());

                // Dividing by the source quantity's item count gives the per-item price, and a
                // single item needs no division. For example, 6.00 for a dozen gives 6 / 12 = 0.5
                // per item.
                if (selectedUnit != unitQuantityType) {
                    if (selectedUnit == pairType) {
                        a /= 2;
                    } else if (selectedUnit == halfDozenType) {
                        a /= 6;
                    } else if (selectedUnit == dozenType) {
                        a /= 12;
                    } else if (selectedUnit == bakersDozenType) {
                        // A baker's dozen counts 13 items, so 2.60 for one is 0.20 per item.
                        a /= 13;
                    } else if (selectedUnit == scoreType) {
                        a /= 20;
                    } else if (selectedUnit == grossType) {
                        a /= 144;
                    } else if (selectedUnit == greatGrossType) {
                        // A great gross is twelve gross, or 1728 items, so 1728.00 for one is 1.00
                        // per item.
                        a /= 1728;
                    } else {
                        a = 1.0;
                    }
                }

                // Multiplying the per-item price by the target count finishes the conversion.
                // Continuing the example, a pair costs 0.5 * 2 = 1.000 and a gross 0.5 * 144 =
                // 72.000. The label repeats the target quantity's name, and the value is rounded
                // to three decimals.
                if (selectedQuantity == unitQuantityType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.unit_quantity)
                            + ": " + String.format("%.3f", a * 1));
                } else if (selectedQuantity == pairType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.pair)
                            + ": " + String.format("%.3f", a * 2));
                } else if (selectedQuantity == halfDozenType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.half_dozen)
                            + ": " + String.format("%.3f", a * 6));
                } else if (selectedQuantity == dozenType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.dozen)
                            + ": " + String.format("%.3f", a * 12));
                } else if (selectedQuantity == bakersDozenType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.bakers_dozen)
                            + ": " + String.format("%.3f", a * 13));
                } else if (selectedQuantity == scoreType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.score)
                            + ": " + String.format("%.3f", a * 20));
                } else if (selectedQuantity == grossType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.gross)
                            + ": " + String.format("%.3f", a * 144));
                } else if (selectedQuantity == greatGrossType) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.great_gross)
                            + ": " + String.format("%.3f", a * 1728));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen inflates its own binding, which holds a price field and two spinners,
        // instead of the shared calculation layout.
        binding = PriceCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {

            setupViews();

            // The banner is initialized and loaded after setupViews, and a failure in either is
            // logged by the catch.
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_price_calculator));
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
