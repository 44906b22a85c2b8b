/*
 * Builds a Country-to-rate map from the currency list, keeping the list's order.
 */
package com.fenratro.apps.unitconverter.api.models

data class Currencies(
    val currencies: List<Currency>
) {
    fun toMap(): Map<Country, Double> {
        val result: MutableMap<Country, Double> = LinkedHashMap()
        for (c in currencies) {
            try {
                // A repeated code overwrites the earlier rate but keeps its first position in the
                // map.
                result[Country.valueOf(c.currency)] = c.rate
            } catch (e: IllegalArgumentException) {
                // currencies without a matching Country are skipped
            }
        }
        return result
    }
}
