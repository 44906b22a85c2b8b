/*
 * Binds the activity_periodic_table layout: a RelativeLayout root with the shared ads layout and a
 * ZoomImageView. The inflate overloads build the view tree and pass it to bind, which checks the
 * ads view first and the image view second. bind throws a NullPointerException naming whichever id
 * it finds missing first. The binding only exposes the two children and sets no image on the view.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;
import com.fenratro.apps.unitconverter.views.ZoomImageView;

public final class ActivityPeriodicTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  /**
   * Typed as ZoomImageView, so the layout must declare that class for the id ivMap, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZoomImageView ivMap;

  private ActivityPeriodicTableBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdsBinding adsLayout, @NonNull ZoomImageView ivMap) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.ivMap = ivMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodicTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root; the explicit addView below handles that
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_periodic_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeriodicTableBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    missingId: {
      // If both children are absent, adsLayout is reported, because it is checked first.
      id = R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      id = R.id.ivMap;
      ZoomImageView ivMap = (ZoomImageView) rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityPeriodicTableBinding((RelativeLayout) rootView, binding_adsLayout, ivMap);
    }
    // Turns the failed id into a resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
