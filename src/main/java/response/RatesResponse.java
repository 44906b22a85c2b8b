/*
 * Gson fills the map from the answer, and getRates returns null when the rates key is missing.
 */
package response;

import java.util.Map;

/**
 * The exchange-rate service's answer: {"rates": {"USD": 1.0, "EUR": 0.92, ...}}, each rate the
 * amount of that currency worth one unit of the service's base currency.
 */
public class RatesResponse {
    private Map<String, Double> rates;

    public Map<String, Double> getRates() {
        return rates;
    }
}
