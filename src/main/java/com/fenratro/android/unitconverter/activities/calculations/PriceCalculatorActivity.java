/*
 * Works out what a quantity costs when its price is given for one counted unit (single item, pair,
 * half dozen, dozen, baker's dozen, score, gross, great gross) but wanted for another. Two
 * spinners share one list of these units: the first picks the unit the entered price is for, the
 * second the unit to show the price in. Each listener maps the spinner index to an int code kept
 * in a field, and onClick reads both codes when Calculate is pressed. onClick divides the price by
 * the first unit's item count to get a per-item price, then multiplies by the second unit's count.
 * Editing the price or changing the first unit clears the shown result.
 */
package com.fenratro.android.unitconverter.activities.calculations;

import app.ads.AdBanner;
import app.binding.PriceCalculatorBinding;
import app.resources.BaseActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.fenratro.android.unitconverter.R;

public class PriceCalculatorActivity extends BaseActivity implements View.OnClickListener {

    private PriceCalculatorBinding binding;

    /**
     * Spinner index i maps to code i + 1, so these codes must stay in the same order as the
     * quantity_types array.
     */
    private int unitQuantity = 1, pair = 2, halfDozen = 3, dozen = 4, bakersDozen = 5, score = 6, gross = 7, greatGross = 8;

    /**
     * Both start as a single item, so pressing Calculate before any spinner callback treats the
     * price as the price of one item.
     */
    private int selectedUnit = unitQuantity, selectedPriceUnit = unitQuantity;

    /**
     * Set to the reciprocal of the chosen unit's item count, for example 0.5 for a pair and 1/144
     * for a gross.
     */
    private double conversionFactor = 1.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PriceCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any exception from view setup or ad loading is printed and swallowed, so the screen
        // still appears.
        try {
            setupViews();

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

    private void setupViews() {
        binding.etPrice.setFocusableInTouchMode(true);
        binding.etPrice.requestFocus();

        // One adapter backs both spinners, so their index orders match and one index-to-code
        // mapping serves both.
        ArrayAdapter<CharSequence> adapterCategories = ArrayAdapter.createFromResource(this,
                R.array.quantity_types, android.R.layout.simple_spinner_item);
        adapterCategories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spFromPrice.setAdapter(adapterCategories);
        binding.spToPrice.setAdapter(adapterCategories);

        binding.spFromPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                // Each branch clears the price, which also clears the result through the text
                // watcher, so a price typed for the old unit is never read against the new one. An
                // index outside 0 to 7 leaves the state unchanged.
                if (index == 0) {
                    clearInput();
                    selectedUnit = unitQuantity;
                    conversionFactor = 1.0;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.unit_quantity));
                } else if (index == 1) {
                    clearInput();
                    selectedUnit = pair;
                    conversionFactor = 0.5;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.pair));
                } else if (index == 2) {
                    clearInput();
                    selectedUnit = halfDozen;
                    conversionFactor = 0.1666666666666667;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.half_dozen));
                } else if (index == 3) {
                    clearInput();
                    selectedUnit = dozen;
                    conversionFactor = 0.0833333333333333;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.dozen));
                } else if (index == 4) {
                    clearInput();
                    selectedUnit = bakersDozen;
                    conversionFactor = 0.0769230769230769;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.bakers_dozen));
                } else if (index == 5) {
                    clearInput();
                    selectedUnit = score;
                    conversionFactor = 0.05;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.score));
                } else if (index == 6) {
                    clearInput();
                    selectedUnit = gross;
                    conversionFactor = 0.0069444444444444;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.gross));
                } else if (index == 7) {
                    clearInput();
                    selectedUnit = greatGross;
                    conversionFactor = 0.0005787037037037037;
                    binding.etPrice.setHint(getString(R.string.price_of) + " " + getString(R.string.great_gross));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Changing the target unit clears neither the input nor the result; the shown result keeps
        // its old unit label until Calculate is pressed again.
        binding.spToPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                if (index == 0) {
                    selectedPriceUnit = unitQuantity;
                } else if (index == 1) {
                    selectedPriceUnit = pair;
                } else if (index == 2) {
                    selectedPriceUnit = halfDozen;
                } else if (index == 3) {
                    selectedPriceUnit = dozen;
                } else if (index == 4) {
                    selectedPriceUnit = bakersDozen;
                } else if (index == 5) {
                    selectedPriceUnit = score;
                } else if (index == 6) {
                    selectedPriceUnit = gross;
                } else if (index == 7) {
                    selectedPriceUnit = greatGross;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Clears the result after any edit, so a figure computed from an earlier price is not left
        // on screen.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            public void afterTextChanged(Editable editable) {
                binding.tvResult.setText("");
            }
        };

        binding.etPrice.addTextChangedListener(textWatcher);

        binding.btnCalculate.setOnClickListener(this);
    }

    private void clearInput() {
        binding.etPrice.setText("");
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btnCalculate) {
                // parseDouble throws NumberFormatException on empty or non-numeric text; the catch
                // below absorbs it and the result stays empty.
                double price = Double.parseDouble(binding.etPrice.getText().toString()), itemPrice;

                // Brings the price down to one item by dividing by the unit's count; for example
                // 24 for a dozen gives 24 / 12 = 2 per item.
                if (selectedUnit != unitQuantity) {
                    if (selectedUnit == pair) {
                        itemPrice = price / 2.00;
                    } else if (selectedUnit == halfDozen) {
                        itemPrice = price / 6.00;
                    } else if (selectedUnit == dozen) {
                        itemPrice = price / 12.00;
                    } else if (selectedUnit == bakersDozen) {
                        itemPrice = price / 13.00;
                    } else if (selectedUnit == score) {
                        itemPrice = price / 20.00;
                    } else if (selectedUnit == gross) {
                        itemPrice = price / 144.00;
                    } else if (selectedUnit == greatGross) {
                        itemPrice = price / 1728.00;
                    } else {
                        itemPrice = 1;
                    }
                } else {
                    itemPrice = price;
                }

                // Scales the per-item price up to the target unit; continuing the example, 2 per
                // item shown as a pair gives 2 * 2 = 4.000.
                if (selectedPriceUnit == unitQuantity) {
                    // %.3f always shows three decimals and uses the default locale, so the decimal
                    // separator can be a comma on some devices.
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.unit_quantity) + ": " +
                            String.format("%.3f", itemPrice * 1.0));
                } else if (selectedPriceUnit == pair) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.pair) + ": " +
                            String.format("%.3f", itemPrice * 2));
                } else if (selectedPriceUnit == halfDozen) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.half_dozen) + ": " +
                            String.format("%.3f", itemPrice * 6));
                } else if (selectedPriceUnit == dozen) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.dozen) + ": " +
                            String.format("%.3f", itemPrice * 12));
                } else if (selectedPriceUnit == bakersDozen) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.bakers_dozen) + ": " +
                            String.format("%.3f", itemPrice * 13));
                } else if (selectedPriceUnit == score) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.score) + ": " +
                            String.format("%.3f", itemPrice * 20));
                } else if (selectedPriceUnit == gross) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.gross) + ": " +
                            String.format("%.3f", itemPrice * 144));
                } else if (selectedPriceUnit == greatGross) {
                    binding.tvResult.setText(getString(R.string.price_of) + " " + getString(R.string.great_gross) + ": " +
                            String.format("%.3f", itemPrice * 1728));
                }
            }
        } catch (Exception e) {
            // The failure is only printed to the log; nothing is shown to the user.
            e.printStackTrace();
        }
    }
}
