package com.fenratro.android.unitconverter.util

/**
 * API keys of the services the app reads. No key ships with the app: each one comes from a JVM
 * system property and is empty when that is not set.
 */
object Keys {

    /** The prayer-times service's key, from the system property `prayer_times_key`. */
    fun prayerTimes(): String = System.getProperty("prayer_times_key", "")
}
