/*
 * Shows the user's saved favourite conversions in a three-column grid and limits how many a
 * non-premium user can add. onCreate inflates the binding and then starts observing the view
 * model's LiveData. Each list that arrives is stored in favouriteConversionsList and handed to a
 * new FavouriteAdapter. The add button counts that stored list, so its limit check uses the latest
 * observed update. A banner ad is loaded once the views and listeners are in place.
 */
package com.fenratro.apps.unitconverter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import app.adapters.FavouriteAdapter;

import java.util.ArrayList;
import java.util.List;

import entities.FavouriteConversion;

import app.binding.FavouritesBinding;

import app.ads.AdBanner;

import app.unitconverter.util.DialogHelper;
import app.unitconverter.util.DateUtils;

import viewmodels.FavouriteConversionViewModel;

public final class FavouritesActivity extends BaseActivity {

    private FavouritesBinding binding;
    /**
     * Holds the most recent list delivered by the observer; onAddFavouriteClick counts it to apply
     * the free-user limit.
     */
    private ArrayList<FavouriteConversion> favouriteConversionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavouritesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadFavourites();

        binding.btnAddFavourite.setOnClickListener(view -> onAddFavouriteClick(this, view));

        AdBanner.initialize(this);
        AdBanner.load(this, this.getString(R.string.admob_banner_favourite_conversions));
    }

    private void loadFavourites() {
        FavouriteConversionViewModel favouriteConversionViewModel =
                ViewModelProviders.of(this).get(FavouriteConversionViewModel.class);
        // Passing this activity as the lifecycle owner ties delivery to its lifecycle, so updates
        // arrive only while it is active and the observer is dropped when it is destroyed.
        favouriteConversionViewModel.getFavouriteConversions().observe(this,
                favouriteConversions -> updateFavouritesList(this, favouriteConversionViewModel, favouriteConversions));
    }

    private static void updateFavouritesList(FavouritesActivity activity, FavouriteConversionViewModel favouriteConversionViewModel, List<FavouriteConversion> favouriteConversions) {
        activity.favouriteConversionsList = (ArrayList<FavouriteConversion>) favouriteConversions;

        // On an empty list nothing is changed here, so the grid keeps whatever adapter it already
        // had.
        if (!favouriteConversions.isEmpty()) {
            final FavouriteAdapter adapter = new FavouriteAdapter(activity, activity.favouriteConversionsList, favouriteConversionViewModel);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            if (activity.binding != null && activity.binding.rvFavouriteConversions != null) {
                activity.binding.rvFavouriteConversions.setLayoutManager(layoutManager);
            }
            if (activity.binding != null && activity.binding.rvFavouriteConversions != null) {
                activity.binding.rvFavouriteConversions.setAdapter(adapter);
            }
        }
    }

    private static void onAddFavouriteClick(FavouritesActivity activity, View view) {
        // Non-premium users may hold up to three favourites; at a size of 3 or more they get the
        // premium dialog, while with 2 saved the add screen still opens.
        if (!DateUtils.isPremiumUser(activity) && activity.favouriteConversionsList.size() >= 3) {
            DialogHelper.showPremiumDialog(activity, false);
        } else {
            activity.startActivity(new Intent(activity, AddFavouritesActivity.class));
        }
    }
}
