/*
 * Binds the activity_protractor layout, whose RelativeLayout root holds only the shared ads
 * layout. Both inflate overloads defer to bind, which requires just that one child and throws a
 * NullPointerException naming it when absent.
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

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  private ActivityProtractorBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdsBinding adsLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Because there is a single required view, the id is used inline and no labelled block or id
    // variable is needed.
    View adsLayout = rootView.findViewById(R.id.adsLayout);
    if (adsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.adsLayout)));
    }
    // The nested ads binding becomes the only public field of this binding.
    LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

    // The cast assumes a RelativeLayout root; any other root type throws ClassCastException.
    return new ActivityProtractorBinding((RelativeLayout) rootView, binding_adsLayout);
  }
}
