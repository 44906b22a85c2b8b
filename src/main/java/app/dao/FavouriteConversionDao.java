/*
 * Room access to the favourite_conversion table. It offers a live list of all rows, plus insert
 * and delete of one favourite at a time.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import entities.FavouriteConversion;

@Dao
public interface FavouriteConversionDao {

    @Query("SELECT * FROM favourite_conversion")
    LiveData<List<FavouriteConversion>> getAll();

    @Insert
    void insert(FavouriteConversion favouriteConversion);

    @Delete
    void delete(FavouriteConversion favouriteConversion);
}
