/*
 * Room row holding one day's mobile, wifi and total counters, keyed by the dayID string.
 */
package com.fenratro.apps.unitconverter.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DailyConsumption(
    @PrimaryKey
    var dayID: String,
    var timestamp: Long,
    var mobile: Long,
    var wifi: Long,


    var total: Long
)
