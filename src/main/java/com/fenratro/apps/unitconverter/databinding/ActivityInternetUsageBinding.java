/*
 * Binds the activity_internet_usage layout: a CoordinatorLayout root that holds a RecyclerView and
 * the shared ads layout. The inflate overloads build the view tree and then defer to bind. bind
 * resolves the RecyclerView first and the ads view second, and fails on the first one it cannot
 * find. The resulting object only exposes references; it sets no adapter and attaches no
 * listeners.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenratro.android.unitconverter.R;

public final class ActivityInternetUsageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityMainRecyclerView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  private ActivityInternetUsageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityMainRecyclerView, @NonNull LayoutAdsBinding adsLayout) {
    this.rootView = rootView;
    this.activityMainRecyclerView = activityMainRecyclerView;
    this.adsLayout = adsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is read from com.fenratro.apps.unitconverter.R, while the imported R used for
    // the RecyclerView id is com.fenratro.android.unitconverter.R. Passing false leaves attaching
    // to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(com.fenratro.apps.unitconverter.R.layout.activity_internet_usage,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetUsageBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are absent, the message names
      // activity_main_recycler_view.
      id = R.id.activity_main_recycler_view;
      RecyclerView activityMainRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (activityMainRecyclerView == null) {
        break missingId;
      }

      id = com.fenratro.apps.unitconverter.R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      // Wrapping the ads view produces the nested binding stored in adsLayout.
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      // Casting rootView assumes the inflated root is a CoordinatorLayout; a different root type
      // throws ClassCastException.
      return new ActivityInternetUsageBinding((CoordinatorLayout) rootView,
          activityMainRecyclerView, binding_adsLayout);
    }
    // Uses the id of the first failed lookup to build a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
