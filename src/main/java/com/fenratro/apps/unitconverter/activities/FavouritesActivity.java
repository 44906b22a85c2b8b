package com.fenratro.apps.unitconverter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenratro.android.unitconverter.R;

import app.resources.BaseActivity;

import adapters.FavouritesAdapter;

import java.util.ArrayList;
import java.util.List;

import models.FavouriteConversion;

import databinding.FavouritesBinding;

import ads.AdHelper;

import utils.PremiumHelper;
import utils.UnitUtils;

import viewmodels.FavouriteConversionViewModel;

/**
 * Lists the saved favourite conversions in a grid; free users are limited to three before the
 * premium dialog appears.
 */
public final class FavouritesActivity extends BaseActivity {

    private FavouritesBinding binding;
    private ArrayList<FavouriteConversion> favouriteConversionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavouritesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadFavourites();

        binding.btnAdd.setOnClickListener(view -> onAddFavouriteClick(this, view));

        AdHelper.initialize(this);
        AdHelper.showBanner(this, this.getString(R.string.admob_banner_favourite_conversions));
    }

    private void loadFavourites() {
        FavouriteConversionViewModel favouriteConversionViewModel =
                ViewModelProviders.of(this).get(FavouriteConversionViewModel.class);
        // Observer is tied to this activity's lifecycle, and every emitted list rebuilds the
        // adapter and layout manager.
        favouriteConversionViewModel.getFavouriteConversions().observe(this,
                favouriteConversions -> updateFavouritesList(this, favouriteConversionViewModel, favouriteConversions));
    }

    private static void updateFavouritesList(FavouritesActivity activity, FavouriteConversionViewModel favouriteConversionViewModel, List<FavouriteConversion> favouriteConversions) {
        // The cast requires the observed list to be an ArrayList; any other List type throws here.
        activity.favouriteConversionsList = (ArrayList<FavouriteConversion>) favouriteConversions;

        // An empty list leaves the recycler view untouched.
        if (!favouriteConversions.isEmpty()) {
            final FavouritesAdapter adapter = new FavouritesAdapter(activity, activity.favouriteConversionsList, favouriteConversionViewModel);
            // Three columns per row.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            layoutManager.y2(GridLayoutManager.VERTICAL);
            if (activity.binding != null && activity.binding.recyclerView != null) {
                activity.binding.recyclerView.setLayoutManager(layoutManager);
            }
            if (activity.binding != null && activity.binding.recyclerView != null) {
                activity.binding.recyclerView.setAdapter(adapter);
            }
        }
    }

    private static void onAddFavouriteClick(FavouritesActivity activity, View view) {
        // At three or more favourites a non-premium user gets the premium dialog instead of the
        // add screen.
        if (!UnitUtils.isPremiumUser(activity) && activity.favouriteConversionsList.size() >= 3) {
            PremiumHelper.showPremiumDialog(activity, false);
        } else {
            activity.startActivity(new Intent(activity, AddFavouritesActivity.class));
        }
    }
}
