/*
 * Turns a list of DailyConsumption records into chart Entry points, with one method for mobile
 * values and one for wifi values, both built the same way.
 */
package com.fenratro.apps.unitconverter.util

import com.github.mikephil.charting.data.Entry
import com.fenratro.apps.unitconverter.database.DailyConsumption

class ChartUtils {
    companion object {
        fun getDailyMobileConsumptionEntries(listConsumption: List<DailyConsumption>): List<Entry> {
            val list = ArrayList<Entry>()
            var i = 0.0f
            // Walks the list back to front, so the last record gets x 0: for records a, b, c, c
            // sits at 0 and a at 2.
            listConsumption.asReversed().forEach {
                list.add(Entry(i, it.mobile.toFloat()))
                i++
            }
            return list
        }

        fun getDailyWifiConsumptionEntries(listConsumption: List<DailyConsumption>): List<Entry> {
            val list = ArrayList<Entry>()
            var i = 0.0f
            listConsumption.asReversed().forEach {
                list.add(Entry(i, it.wifi.toFloat()))
                i++
            }
            return list
        }

    }

}
