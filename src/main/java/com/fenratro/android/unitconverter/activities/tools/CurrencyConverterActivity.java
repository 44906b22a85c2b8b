/*
 * Converts an amount between two currencies using rates downloaded from an exchange-rate service.
 * loadExchangeRates fetches the rates, keeps only currencies that received one, restores the
 * stored from and to choices and fills the screen. updateCurrencyViews and updateConvertedAmount
 * then redraw from the shared fields fromCurrency, toCurrency and amountInput. Every rate is
 * relative to a common base, so a conversion divides by the source rate and multiplies by the
 * target rate. The typed amount and each picked currency are saved to preferences and restored on
 * the next launch.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.binding.CurrencyConverterBinding;
import app.resources.BaseActivity;
import app.unitconverter.util.DialogHelper;
import app.unitconverter.util.PrefsHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ShareCompat.IntentBuilder;

import com.fenratro.android.unitconverter.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.ads.AdBanner;
import api.ExchangeRateApi;
import response.RatesResponse;
import app.unitconverter.model.Currency;
import app.unitconverter.util.CurrencyList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrencyConverterActivity extends BaseActivity implements View.OnClickListener {

    private CurrencyConverterBinding binding;

    /**
     * Kept so onCurrencySelected can dismiss the picker once a currency is chosen.
     */
    private Dialog currencyDialog;
    /**
     * Tells onCurrencySelected which side the picked currency replaces; onClick sets it just
     * before opening the picker.
     */
    private Boolean isPickingFrom = true;
    /**
     * Currencies that received a rate in the latest successful load; rebuilt on each load.
     */
    private ArrayList<Currency> currencies;
    /**
     * Raw text of the amount field; starts as "1" and is replaced by the stored value in onCreate.
     */
    private String amountInput = "1";

    private Currency fromCurrency;
    private Currency toCurrency;

    /**
     * Builds plain text from what is currently on screen, so it shares whatever conversion is
     * displayed; fromCurrency and toCurrency must be set, and any exception here is only logged by
     * the menu handler.
     */
    private void shareResult() {
        String packageName = getPackageName();
        IntentBuilder.from(this).setText(getString(R.string.currency_converter) + ":\n\n"
                + binding.etFromValue.getText().toString() + " " + binding.tvFromCurrencyCode.getText().toString() + "(" + getString(fromCurrency.getNameRes()) + ")"
                + " = "
                + binding.tvToValue.getText().toString() + " " + binding.tvToCurrencyCode.getText().toString() + "(" + getString(toCurrency.getNameRes()) +")"
                + "\n\n"
                + binding.tvER.getText().toString()
                + "\n\n"
                + getString(R.string.app_name) + ":"
                + "\nhttps://play.google.com/store/apps/details?id=" + packageName)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.currency_converter))
                .startChooser();
    }

    private void showCurrencyPicker() {
        currencyDialog = DialogHelper.showCurrencyDialog(this, currencies, this::onCurrencySelected);
    }

    /**
     * Example: amount 10, from rate 2, to rate 3 gives 10 / 2 = 5 base units, then 5 * 3 = 15.00.
     * Empty or non-numeric input makes parseDouble throw, which blanks the result.
     */
    private void updateConvertedAmount() {
        try {
            double fromAmount = Double.parseDouble(amountInput);
            double fromValue = fromAmount / fromCurrency.getRate();
            double toValue = fromValue * toCurrency.getRate();

            // Always two decimals, so 15 prints as 15.00.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            binding.tvToValue.setText(decimalFormat.format(toValue));
        } catch (Exception e) {
            e.printStackTrace();
            binding.tvToValue.setText("");
        }
    }

    /**
     * Called by the currency dialog. The picked currency is saved as JSON with its current rate;
     * loadExchangeRates later replaces that stored rate with a fresh one.
     */
    private void onCurrencySelected(Currency currency) {
        String jsonToSave = "";

        if (isPickingFrom) {
            fromCurrency = currency;
            jsonToSave = new Gson().toJson(fromCurrency);
            PrefsHelper.putString(this, "FROM_CURRENCY", jsonToSave);
        } else {
            toCurrency = currency;
            jsonToSave = new Gson().toJson(toCurrency);
            PrefsHelper.putString(this, "TO_CURRENCY", jsonToSave);
        }

        updateCurrencyViews();

        currencyDialog.dismiss();
    }

    /**
     * Redraws flags, codes and the rate line for the current pair, then recomputes the converted
     * amount; both currencies must already be set.
     */
    private void updateCurrencyViews() {
        binding.ivFromFlag.setImageResource(fromCurrency.getFlagResId());
        binding.tvFromCurrencyCode.setText(fromCurrency.getCode());
        binding.ivToFlag.setImageResource(toCurrency.getFlagResId());
        binding.tvToCurrencyCode.setText(toCurrency.getCode());

        // "#" with up to ten fraction digits prints no trailing zeros: 1.5 shows as 1.5 and 2.0 as
        // 2.
        DecimalFormat decimalFormat = new DecimalFormat("#");
        decimalFormat.setMaximumFractionDigits(10);

        // Units of the target per one unit of the source. Example: from rate 2, to rate 3 gives
        // 0.5 * 3 = 1.5.
        double exchangeRate = (1.0 /  fromCurrency.getRate()) * toCurrency.getRate();
        binding.tvER.setText("ER ( " + fromCurrency.getCode() + " - " + toCurrency.getCode() + " ) :  " + decimalFormat.format(exchangeRate));
        updateConvertedAmount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutFromCurrency:
                isPickingFrom = true;
                showCurrencyPicker();
                break;
            case R.id.layoutToCurrency:
                isPickingFrom = false;
                showCurrencyPicker();
                break;
            // Swapping changes only the two fields and the screen; the choices stored in
            // preferences stay as they were.
            case R.id.btnSwapCurrencies:
                Currency temp = fromCurrency;
                fromCurrency = toCurrency;
                toCurrency = temp;
                updateCurrencyViews();
                break;
            case R.id.btnRefresh:
                loadExchangeRates();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CurrencyConverterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            binding.layoutFromCurrency.setOnClickListener(this);
            binding.layoutToCurrency.setOnClickListener(this);
            binding.btnSwapCurrencies.setOnClickListener(this);
            binding.btnRefresh.setOnClickListener(this);

            // Each keystroke stores the raw text and converts again; the setText in
            // loadExchangeRates also passes through here.
            binding.etFromValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        amountInput = s.toString();
                        PrefsHelper.putString(CurrencyConverterActivity.this, "FROM_CURRENCY_INPUT", amountInput + "");
                        updateConvertedAmount();
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.tvToValue.setText("");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // Restores the last typed amount, or "1" when none was stored.
            amountInput =  PrefsHelper.getString(this, "FROM_CURRENCY_INPUT", "1");

            try {
                double value = Double.parseDouble(amountInput);
                // Whole numbers lose their decimals, so a stored "5.0" becomes "5" while "2.5" is
                // kept.
                if (value == (int) value) {
                    amountInput = String.format("%.0f", value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Rates are requested after the amount is restored, because the response handler
            // writes amountInput into the field.
            loadExchangeRates();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_currency));
        } catch (Exception e) {
            e.printStackTrace();
            binding.layoutErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_currency_converter, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.menu_share_result) {
            try {
                shareResult();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hides the converter and the error, shows the spinner and starts an asynchronous request; the
     * callbacks below update the views with the outcome.
     */
    public void loadExchangeRates() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        binding.layoutErrorMsg.setVisibility(View.GONE);
        binding.layoutCurrencyConverter.setVisibility(View.GONE);

        // A fresh list on each load, so currencies dropped earlier return once the service has a
        // rate for them.
        currencies = new CurrencyList().getCurrencies();

        ExchangeRateApi.getInstance().getClient().getLatestRates().enqueue(new Callback<RatesResponse>() {
            @Override
            public void onResponse(Call<RatesResponse> call, Response<RatesResponse> response) {
                if (response.isSuccessful()) {
                    RatesResponse ratesResponse = response.body();

                    // Drop currencies for which no rate was returned
                    for (int i = 0; i < currencies.size(); i++) {
                        try {
                            if (ratesResponse.getRates().containsKey(currencies.get(i).getCode())) {
                                currencies.get(i).setRate(ratesResponse.getRates().get(currencies.get(i).getCode()));
                            } else {
                                // Removing shifts later items left by one; i-- makes the loop
                                // revisit the same index so the next currency is not skipped.
                                currencies.remove(currencies.get(i));
                                i--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // At least two currencies are needed, since without stored choices the
                    // defaults are the first and second entries.
                    if (currencies.size() > 1) {
                        binding.layoutCurrencyConverter.setVisibility(View.VISIBLE);

                        String sharedPrefJson = PrefsHelper.getString(CurrencyConverterActivity.this, "FROM_CURRENCY", null);
                        if (sharedPrefJson != null) {
                            Type type = new TypeToken<Currency>() {
                            }.getType();
                            // The stored currency comes back with its saved rate and is then given
                            // the fresh one; a failure there is only logged.
                            fromCurrency = new Gson().fromJson(sharedPrefJson, type);
                            try {
                                fromCurrency.setRate(ratesResponse.getRates().get(fromCurrency.getCode()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            fromCurrency = currencies.get(0);
                        }

                        sharedPrefJson = PrefsHelper.getString(CurrencyConverterActivity.this, "TO_CURRENCY", null);
                        if (sharedPrefJson != null) {
                            Type type = new TypeToken<Currency>() {
                            }.getType();
                            toCurrency = new Gson().fromJson(sharedPrefJson, type);
                            try {
                                toCurrency.setRate(ratesResponse.getRates().get(toCurrency.getCode()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            toCurrency = currencies.get(1);
                        }

                        // Setting the text fires the amount watcher, which saves the amount and
                        // converts with the pair just restored; updateCurrencyViews then redraws
                        // the rest.
                        binding.etFromValue.setText(amountInput);
                        updateCurrencyViews();
                    } else {
                        binding.layoutErrorMsg.setVisibility(View.VISIBLE);
                    }

                    binding.progressCircular.setVisibility(View.GONE);
                } else {
                    // A response without a success status shows the error layout, as a network
                    // failure does below.
                    binding.progressCircular.setVisibility(View.GONE);
                    binding.layoutErrorMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RatesResponse> call, Throwable t) {
                binding.progressCircular.setVisibility(View.GONE);
                binding.layoutErrorMsg.setVisibility(View.VISIBLE);
            }
        });
    }
}
