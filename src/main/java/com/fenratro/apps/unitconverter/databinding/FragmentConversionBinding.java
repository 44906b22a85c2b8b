/*
 * Binds the fragment_conversion layout, whose root is a ViewFlipper, to typed fields, two of which
 * are themselves bindings for child views. bind resolves each child by id under the root. For the
 * ad area and the header, it finds the child's top view and passes it to LayoutAdsBinding.bind or
 * HeaderConversionBinding.bind, which check their own children in turn. Any absence stops binding
 * with a NullPointerException naming the missing id, so a caller gets every field set or no
 * binding at all. The root serves both as the private root and as viewflipperConversion.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.apps.unitconverter.R;

public final class FragmentConversionBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Built from the descendant with id adsLayout, so its getRoot() is that child view, not this
   * layout's root.
   */
  @NonNull
  public final LayoutAdsBinding adsLayout;

  @NonNull
  public final RelativeLayout conversionContainer;

  @NonNull
  public final RelativeLayout conversionProgressContainer;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Wraps the descendant with id header_conversion; its getRoot() is that TableLayout.
   */
  @NonNull
  public final HeaderConversionBinding headerConversion;

  @NonNull
  public final CoordinatorLayout listCoordinatorLayout;

  @NonNull
  public final ProgressBar progressCircleConversion;

  @NonNull
  public final TextView progressTextConversion;

  @NonNull
  public final RadioGroup radioGroupFrom;

  @NonNull
  public final RadioGroup radioGroupTo;

  @NonNull
  public final NestedScrollView unitListContainer;

  @NonNull
  public final ViewFlipper viewflipperConversion;

  private FragmentConversionBinding(@NonNull ViewFlipper rootView,
      @NonNull LayoutAdsBinding adsLayout, @NonNull RelativeLayout conversionContainer,
      @NonNull RelativeLayout conversionProgressContainer, @NonNull FloatingActionButton fab,
      @NonNull HeaderConversionBinding headerConversion,
      @NonNull CoordinatorLayout listCoordinatorLayout,
      @NonNull ProgressBar progressCircleConversion, @NonNull TextView progressTextConversion,
      @NonNull RadioGroup radioGroupFrom, @NonNull RadioGroup radioGroupTo,
      @NonNull NestedScrollView unitListContainer, @NonNull ViewFlipper viewflipperConversion) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.conversionContainer = conversionContainer;
    this.conversionProgressContainer = conversionProgressContainer;
    this.fab = fab;
    this.headerConversion = headerConversion;
    this.listCoordinatorLayout = listCoordinatorLayout;
    this.progressCircleConversion = progressCircleConversion;
    this.progressTextConversion = progressTextConversion;
    this.radioGroupFrom = radioGroupFrom;
    this.radioGroupTo = radioGroupTo;
    this.unitListContainer = unitListContainer;
    this.viewflipperConversion = viewflipperConversion;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adsLayout;
      // Typed only as View because the nested binding checks the type; LayoutAdsBinding.bind later
      // casts it to LinearLayout.
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      // If a child of the ad view is absent, this call throws with that child's id
      // (ad_view_container or banner_container), and no later lookup in this method runs.
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      id = R.id.conversion_container;
      RelativeLayout conversionContainer = rootView.findViewById(id);
      if (conversionContainer == null) {
        break missingId;
      }

      id = R.id.conversion_progress_container;
      RelativeLayout conversionProgressContainer = rootView.findViewById(id);
      if (conversionProgressContainer == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.header_conversion;
      // Kept as a plain View; HeaderConversionBinding.bind casts it to TableLayout and checks its
      // six header fields.
      View headerConversion = rootView.findViewById(id);
      if (headerConversion == null) {
        break missingId;
      }
      // A missing header field throws from inside this call, before list_coordinator_layout is
      // looked up.
      HeaderConversionBinding binding_headerConversion = HeaderConversionBinding.bind(headerConversion);

      id = R.id.list_coordinator_layout;
      CoordinatorLayout listCoordinatorLayout = rootView.findViewById(id);
      if (listCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.progress_circle_conversion;
      ProgressBar progressCircleConversion = rootView.findViewById(id);
      if (progressCircleConversion == null) {
        break missingId;
      }

      id = R.id.progress_text_conversion;
      TextView progressTextConversion = rootView.findViewById(id);
      if (progressTextConversion == null) {
        break missingId;
      }

      id = R.id.radio_group_from;
      // This group, radio_group_to and unit_list_container are searched from the root like every
      // other descendant, so how deeply they are nested does not matter.
      RadioGroup radioGroupFrom = rootView.findViewById(id);
      if (radioGroupFrom == null) {
        break missingId;
      }

      id = R.id.radio_group_to;
      RadioGroup radioGroupTo = rootView.findViewById(id);
      if (radioGroupTo == null) {
        break missingId;
      }

      id = R.id.unit_list_container;
      // Unlike ListConversionBinding, which uses its own root as the scroll container, this layout
      // needs a descendant with id unit_list_container that is a NestedScrollView.
      NestedScrollView unitListContainer = rootView.findViewById(id);
      if (unitListContainer == null) {
        break missingId;
      }

      // Same object as the root, taken with no lookup after every check has passed.
      ViewFlipper viewflipperConversion = (ViewFlipper) rootView;

      // The root cast throws ClassCastException if fragment_conversion's top view is not a
      // ViewFlipper.
      return new FragmentConversionBinding((ViewFlipper) rootView, binding_adsLayout, conversionContainer,
          conversionProgressContainer, fab, binding_headerConversion, listCoordinatorLayout,
          progressCircleConversion, progressTextConversion, radioGroupFrom, radioGroupTo, unitListContainer,
          viewflipperConversion);
    }
    // id names the first failed lookup made directly in this method. Failures inside the two
    // nested bind calls throw from there instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
