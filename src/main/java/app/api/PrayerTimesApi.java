/*
 * Builds a Retrofit client for one base address on each create call. getService returns the typed
 * service, whose getPrayerTimes issues a GET for daily.json under that address with the key as a
 * query parameter. Gson parses the answer into a PrayerTimesResponse.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import app.model.PrayerTimesResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit client of the prayer-times service. The base address ends with the place as a path
 * segment; the service answers that place's times for the day.
 */
public final class PrayerTimesApi {

    public interface Service {
        @GET("daily.json")
        Call<PrayerTimesResponse> getPrayerTimes(@Query("key") String key);
    }

    private final Service service;

    private PrayerTimesApi(String baseUrl) {
        // Callbacks run on the main thread, as Retrofit does on a device, also where Retrofit
        // does not see Android (Robolectric).
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = retrofit.create(Service.class);
    }

    /**
     * Each call builds a new Retrofit client; nothing is cached. Retrofit rejects a baseUrl whose
     * path does not end in a slash.
     */
    public static PrayerTimesApi create(String baseUrl) {
        return new PrayerTimesApi(baseUrl);
    }

    public Service getService() {
        return service;
    }
}
