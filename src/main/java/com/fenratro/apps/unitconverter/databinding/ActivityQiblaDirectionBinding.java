/*
 * Binds the activity_qibla_direction layout: a RelativeLayout root with the shared ads layout, an
 * angle TextView, two ImageViews and the root exposed again as a public field. The inflate
 * overloads build the tree and defer to bind, which checks its children in a fixed order. bind
 * throws a NullPointerException naming the first missing id. This class only holds references and
 * does not rotate, update or draw any of the views.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class ActivityQiblaDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  @NonNull
  public final TextView angle;

  @NonNull
  public final ImageView dial;

  @NonNull
  public final ImageView qiblaIndicator;

  /**
   * The same object as rootView; bind reuses the cast root rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityQiblaDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdsBinding adsLayout, @NonNull TextView angle, @NonNull ImageView dial,
      @NonNull ImageView qiblaIndicator, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.angle = angle;
    this.dial = dial;
    this.qiblaIndicator = qiblaIndicator;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; it is added to parent only when attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_qibla_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblaDirectionBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    missingId: {
      // Children are checked in the order adsLayout, angle, dial, qibla_indicator. For example, if
      // dial and qibla_indicator are both absent, the message names dial.
      id = R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      id = R.id.angle;
      TextView angle = (TextView) rootView.findViewById(id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.dial;
      ImageView dial = (ImageView) rootView.findViewById(id);
      if (dial == null) {
        break missingId;
      }

      id = R.id.qibla_indicator;
      ImageView qiblaIndicator = (ImageView) rootView.findViewById(id);
      if (qiblaIndicator == null) {
        break missingId;
      }

      // No lookup is done for root, so this cast cannot trigger the missing-view path; it only
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      // rootView is passed twice, as the private root and as the public root field, so both refer
      // to one view.
      return new ActivityQiblaDirectionBinding((RelativeLayout) rootView, binding_adsLayout, angle,
          dial, qiblaIndicator, root);
    }
    // Maps the failed lookup's id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
