/*
 * Holds one currency code string and its rate, as read by Currencies.toMap.
 */
package com.fenratro.apps.unitconverter.api.models

data class Currency(
    val currency: String,
    val rate: Double
)
