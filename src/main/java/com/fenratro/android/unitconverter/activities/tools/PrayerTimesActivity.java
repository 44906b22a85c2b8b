/*
 * Looks up prayer times for a city the user types. Tapping continue saves the city to preferences
 * and passes it as a path segment to a Retrofit request. The response's prayer times fill a
 * horizontal list, and its city and country fill a location line. loadPrayerTimes sets a loading
 * state, and the callback ends in either the results layout or the error layout. onCreate only
 * prefills the saved city; nothing loads until the button is tapped.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.ads.AdBanner;
import app.adapters.PrayerTimesAdapter;
import app.api.PrayerTimesApi;
import app.binding.PrayerTimesBinding;
import app.model.PrayerTimesResponse;
import app.resources.BaseActivity;
import app.resources.PreferencesProvider;
import app.unitconverter.util.PrefsHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.util.Keys;

import java.util.ArrayList;

import retrofit2.Response;

public class PrayerTimesActivity extends BaseActivity implements View.OnClickListener {

    private PrayerTimesBinding binding;
    /**
     * Labels read in onCreate and used by the response callback to build the location line.
     */
    String cityLabel;
    String countryLabel;

    /**
     * param is appended directly to the base URL, so callers pass the city with a trailing slash.
     */
    public void loadPrayerTimes(String param) {
        // Each load starts by hiding the results and error layouts and showing the spinner.
        binding.layoutPrayerTimes.setVisibility(View.GONE);
        binding.layoutErrorMsg.setVisibility(View.GONE);
        binding.progressCircular.setVisibility(View.VISIBLE);

        // The base URL comes from the prayer_times_url preference, with a built-in default. For
        // example, the city Cairo gives that base followed by Cairo/.
        retrofit2.Call<PrayerTimesResponse> call = PrayerTimesApi.create(PreferencesProvider.getInstance(this).getPreferences().getString("prayer_times_url", "https://muslimsalat.com/") + param).getService().getPrayerTimes(Keys.INSTANCE.prayerTimes());

        // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main thread, so
        // they set views directly.
        call.enqueue(new retrofit2.Callback<PrayerTimesResponse>() {

            @Override
            public void onFailure(retrofit2.Call<PrayerTimesResponse> call, Throwable t) {
                binding.progressCircular.setVisibility(View.GONE);
                binding.layoutErrorMsg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(retrofit2.Call<PrayerTimesResponse> call, Response<PrayerTimesResponse> response) {
                // A non-2xx status shows the error layout, the same as a network failure.
                if (response.isSuccessful()) {
                    try {
                        PrayerTimesResponse prayerTimesResponse = response.body();
                        // A null body, or a list that is not an ArrayList, throws here, and the
                        // catch shows the error layout.
                        PrayerTimesAdapter adapter = new PrayerTimesAdapter((ArrayList) prayerTimesResponse.getPrayerTimes());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(PrayerTimesActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        binding.rvPrayerTimes.setLayoutManager(layoutManager);
                        binding.rvPrayerTimes.setAdapter(adapter);
                        // With the labels City and Country, the city Cairo and country Egypt give
                        // "City: Cairo    Country: Egypt". With only a country there is no leading
                        // gap, and with neither the line is empty.
                        String locationText = "";
                        if (!response.body().getCity().isEmpty()) {
                            locationText = cityLabel + ": " + response.body().getCity();
                        }
                        if (!locationText.isEmpty()) {
                            locationText = locationText + "    ";
                        }
                        if (!response.body().getCountry().isEmpty()) {
                            locationText = locationText + countryLabel + ": " + response.body().getCountry();
                        }
                        binding.tvLocationDetail.setText(locationText);
                        binding.layoutPrayerTimes.setVisibility(View.VISIBLE);
                        binding.progressCircular.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.progressCircular.setVisibility(View.GONE);
                        binding.layoutErrorMsg.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.progressCircular.setVisibility(View.GONE);
                    binding.layoutErrorMsg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContinue:
                // Only an empty field is rejected, so spaces alone pass.
                if (binding.etCity.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.empty_input), Toast.LENGTH_SHORT).show();
                } else {
                    // Saved before the request so the field is prefilled next time, even if the
                    // lookup fails.
                    PrefsHelper.putString(this, "PRAYER_TIME_CITY", "" + binding.etCity.getText().toString());
                    loadPrayerTimes(binding.etCity.getText().toString() + "/");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PrayerTimesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        try {
            cityLabel = getString(R.string.city);
            countryLabel = getString(R.string.country);

            binding.etCity.setText(PrefsHelper.getString(this, "PRAYER_TIME_CITY", ""));
            binding.btnContinue.setOnClickListener(this);

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_prayer_times));
        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure shows the error layout at once.
            binding.layoutErrorMsg.setVisibility(View.VISIBLE);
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
