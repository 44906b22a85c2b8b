/*
 * Declares Room access to DailyConsumption rows keyed by dayID: a replacing insert, observable and
 * blocking reads, and single-column usage updates.
 */
package com.fenratro.apps.unitconverter.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConsumptionDAO {
    /**
     * A row with the same dayID is overwritten whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(dailyConsumption: DailyConsumption)

    @Query("select * from DailyConsumption where dayID = :dayID")
    fun getDayUsage(dayID: String): LiveData<DailyConsumption>

    /**
     * Returns a plain object rather than LiveData, so the query runs on the calling thread.
     */
    @Query("select * from DailyConsumption where dayID = :dayID")
    fun getDayUsageInBackgroundThread(dayID: String): DailyConsumption

    @Query("select * from DailyConsumption order by dayID DESC")
    fun getAll(): LiveData<List<DailyConsumption>>

    /**
     * Changes only the mobile column, leaving total as stored; an unknown dayID updates no row.
     */
    @Query("update DailyConsumption set mobile = :mobile where dayID = :dayID")
    suspend fun updateMobileUsage(dayID: String, mobile: Long)

    @Query("update DailyConsumption set wifi = :wifi where dayID = :dayID")
    suspend fun updateWifiUsage(dayID: String, wifi: Long)
}
