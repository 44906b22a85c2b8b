/*
 * Gives screens one view of the favourites. The constructor takes the DAO and the query executor
 * from the database factory and asks the DAO for its live list once, while insert and delete only
 * queue work on that executor.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.fenratro.android.unitconverter.database.UnitConverterDatabase;

import java.util.List;
import java.util.concurrent.Executor;

import app.dao.FavouriteConversionDao;
import entities.FavouriteConversion;

/**
 * The saved favourites, over the app's database. Writes run on the database's query executor,
 * off the main thread; the list updates itself after each one.
 */
public class FavouriteConversionViewModel extends AndroidViewModel {

    private final FavouriteConversionDao dao;
    private final Executor executor;
    private final LiveData<List<FavouriteConversion>> favouriteConversions;

    public FavouriteConversionViewModel(@NonNull Application application) {
        super(application);
        UnitConverterDatabase database = UnitConverterDatabase.factory.getDatabase(application);
        dao = database.favouriteConversionDao();
        executor = database.getQueryExecutor();
        // Fetched once, so every observer of this view model shares one LiveData, which Room
        // refreshes after each write.
        favouriteConversions = dao.getAll();
    }

    public LiveData<List<FavouriteConversion>> getFavouriteConversions() {
        return favouriteConversions;
    }

    public void insert(FavouriteConversion favouriteConversion) {
        // Returns before the row is written, so callers see the effect only when the list changes.
        executor.execute(() -> dao.insert(favouriteConversion));
    }

    public void delete(FavouriteConversion favouriteConversion) {
        executor.execute(() -> dao.delete(favouriteConversion));
    }
}
