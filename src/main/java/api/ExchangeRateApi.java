/*
 * Hands out one shared ExchangeRateApi whose Retrofit client is cached per base address. getClient
 * reads the address setting on every call and builds a new client only when none exists yet or the
 * address differs from the one the cached client was built for. Callers take a fresh latest-rates
 * call from the client and enqueue it, and its callbacks are posted to the main looper.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import response.RatesResponse;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Client of the exchange-rate service (GET latest, answered with a RatesResponse).
 */
public final class ExchangeRateApi {

    /**
     * The one setting for the service's address: a system property, by default the local rates
     * server (app.stubs.RatesServer on its default port 8766).
     */
    public static final String BASE_URL_SETTING = "exchange.rates.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8766/";

    /**
     * Created lazily by getInstance; the method is synchronized, so two threads can't each build
     * an instance.
     */
    private static ExchangeRateApi instance;

    /**
     * The address that client was built for. The two are set together, only inside the
     * synchronized getClient, so they always match.
     */
    private String baseUrl;
    private Client client;

    private ExchangeRateApi() {
    }

    public static synchronized ExchangeRateApi getInstance() {
        if (instance == null) {
            instance = new ExchangeRateApi();
        }
        return instance;
    }

    /**
     * Built for the address the setting holds now, and built again when the setting changes.
     * Answers arrive on the main thread, as they do on a device.
     */
    public synchronized Client getClient() {
        // Read on every call, so a change to the property between calls takes effect at the next
        // call.
        String url = System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL);
        if (client == null || !url.equals(baseUrl)) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            client = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Client.class);
            baseUrl = url;
        }
        return client;
    }

    public interface Client {
        /** A new call for the latest rates each time. */
        @GET("latest")
        Call<RatesResponse> getLatestRates();
    }
}
