/*
 * Fetches eurofxref-daily.xml from the client's base URL and emits it parsed as an Envelope.
 */
package com.fenratro.apps.unitconverter.api;

import com.fenratro.apps.unitconverter.api.models.Envelope;

import retrofit2.http.GET;

import rx.Observable;

public interface CurrencyService {
    @GET("eurofxref-daily.xml")
    Observable<Envelope> getLatestRates();

}
