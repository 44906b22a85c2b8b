package entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved favourite: a category (flow) and its two units, with the entry names of the units'
 * labels, the category icon and a colour. Kotlin callers name the constructor's parameters; the
 * Java callers (FavouriteAdapter) read the getters named by @get:JvmName.
 */
@Entity(tableName = "favourite_conversion")
class FavouriteConversion(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "favID") val id: Int,
    @ColumnInfo(name = "conversion_id") @get:JvmName("getFlow") val conversionId: Int,
    @ColumnInfo(name = "from_unit_id") @get:JvmName("getFromUnitId") val firstUnitId: Int,
    @ColumnInfo(name = "from_lbl_name") @get:JvmName("getFromUnitName") val firstUnitName: String,
    @ColumnInfo(name = "to_unit_id") @get:JvmName("getToUnitId") val secondUnitId: Int,
    @ColumnInfo(name = "to_lbl_name") @get:JvmName("getToUnitName") val secondUnitName: String,
    @ColumnInfo(name = "icon_name") @get:JvmName("getIconName") val iconResourceName: String,
    @ColumnInfo(name = "color_name") val colorName: String
)
