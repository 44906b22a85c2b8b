/*
 * Scrapes spot prices for precious metals from a web page with jsoup on an AsyncTask and shows
 * them in a list. Each table row becomes three entries, priced per troy ounce, per gram and per
 * tola, with bid and ask in USD. onPreExecute shows the spinner, doInBackground fills the shared
 * metalPrices list, and onPostExecute shows the list or, when it is empty, the error layout. A
 * fetch runs in onCreate and on every Refresh tap.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.ads.AdBanner;
import app.adapters.PreciousMetalAdapter;
import app.binding.PreciousMetalsBinding;
import app.prices.MetalPrice;
import app.resources.BaseActivity;
import app.resources.PreferencesProvider;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.fenratro.android.unitconverter.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PreciousMetalsActivity extends BaseActivity implements View.OnClickListener {

    private PreciousMetalsBinding binding;
    /**
     * Written on the background thread by doInBackground and read on the main thread in
     * onPostExecute.
     */
    private ArrayList<MetalPrice> metalPrices;

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread, so only the first and last touch views.
     */
    private class FetchPricesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The list is replaced at the start of every fetch. An exception empties it, and an
                // empty list shows the error.
                metalPrices = new ArrayList<>();
                // The page address comes from the precious_metals_url preference, with a built-in
                // default, and the request gives up after 10 seconds.
                Document doc = Jsoup.connect(PreferencesProvider.getInstance(PreciousMetalsActivity.this).getPreferences().getString("precious_metals_url", "https://www.kitco.com/market/")).timeout(10000).get();
                // Takes the first matching container, table and body. If any of them is absent,
                // first() returns null and the call throws, which ends in the catch.
                org.jsoup.select.Elements rows = doc.select("div.table_container.spot_price").first().select("table").first().select("tbody").first().select("tr");

                // Starts at 1, so the first row is skipped.
                for (int i = 1; i < rows.size(); i++) {
                    // Reads the name from a nested node of cell 0, the bid from cell 3 and the ask
                    // from cell 4, as raw text. This object only holds the values for the derived
                    // entries.
                    MetalPrice price = new MetalPrice(rows.get(i).select("td").get(0).childNodes().get(0).childNodes().get(1).toString(),
                            rows.get(i).select("td").get(3).childNodes().get(0).toString(),
                            rows.get(i).select("td").get(4).childNodes().get(0).toString());

                    // The ounce entry shows the scraped text unchanged, with " USD" added.
                    metalPrices.add(new MetalPrice(price.getName() + "\n(Ounce)", price.getBid() + " USD", price.getAsk() + " USD"));

                    // one troy ounce is 31.1034807 grams
                    NumberFormat formatter = new DecimalFormat("0.000");
                    // Example: a bid of 2000 gives 64.301 per gram and 750.000 per tola, both with
                    // three decimals.
                    metalPrices.add(new MetalPrice(price.getName() + "\n(Gram)",
                            formatter.format(Double.parseDouble(price.getBid()) / 31.1034807)  + " USD",
                            formatter.format(Double.parseDouble(price.getAsk()) / 31.1034807) + " USD"));

                    // one tola is 3/8 of a troy ounce
                    metalPrices.add(new MetalPrice(price.getName() + "\n(Tola)",
                            formatter.format(Double.parseDouble(price.getBid()) * 3.0 / 8.0)  + " USD",
                            formatter.format(Double.parseDouble(price.getAsk()) * 3.0 / 8.0) + " USD"));
                }
            } catch (Exception e) {
                // Any failure lands here, including a price that does not parse as a plain number.
                e.printStackTrace();
                // Clears rows already added, so a failure partway through shows the error rather
                // than a partial list.
                metalPrices.clear();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // An empty list means the fetch failed or the table had no rows after the first.
            if (metalPrices.size() < 1) {
                showError();
            } else {
                // A new adapter per fetch replaces the previous list.
                PreciousMetalAdapter adapter = new PreciousMetalAdapter(metalPrices);
                binding.rvPreciousMetals.setAdapter(adapter);
                showResults();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }
    }

    private void fetchPrices() {
        new FetchPricesTask().execute();
    }

    /**
     * Each of the three show methods leaves exactly one of the list, spinner and error layout
     * visible.
     */
    private void showResults() {
        binding.layoutMetalsData.setVisibility(View.VISIBLE);
        binding.progressCircular.setVisibility(View.GONE);
        binding.layoutErrorMsg.setVisibility(View.GONE);
    }

    private void showError() {
        binding.layoutMetalsData.setVisibility(View.GONE);
        binding.progressCircular.setVisibility(View.GONE);
        binding.layoutErrorMsg.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        binding.layoutErrorMsg.setVisibility(View.GONE);
        binding.layoutMetalsData.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRefresh:
                // Each tap starts a new background fetch.
                fetchPrices();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PreciousMetalsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            binding.btnRefresh.setOnClickListener(this);
            // Starts the first fetch as the screen opens.
            fetchPrices();
            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_precious_metals));
        } catch (Exception e) {
            e.printStackTrace();
            // If setup throws, the error layout is shown instead of the spinner.
            showError();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
