/*
 * Binds the list_conversion layout, a NestedScrollView root holding two radio groups, to typed
 * fields. Inflation goes through bind. bind looks up only the two groups and throws a
 * NullPointerException naming the first one missing. The root is stored both privately for getRoot
 * and publicly as unitListContainer.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class ListConversionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioGroup radioGroupFrom;

  @NonNull
  public final RadioGroup radioGroupTo;

  /**
   * Always the same NestedScrollView as rootView; it is never looked up by id.
   */
  @NonNull
  public final NestedScrollView unitListContainer;

  private ListConversionBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup radioGroupFrom, @NonNull RadioGroup radioGroupTo,
      @NonNull NestedScrollView unitListContainer) {
    this.rootView = rootView;
    this.radioGroupFrom = radioGroupFrom;
    this.radioGroupTo = radioGroupTo;
    this.unitListContainer = unitListContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.list_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListConversionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radio_group_from;
      // If both groups are absent, this id is the one reported, since it is checked first.
      RadioGroup radioGroupFrom = rootView.findViewById(id);
      if (radioGroupFrom == null) {
        break missingId;
      }

      id = R.id.radio_group_to;
      RadioGroup radioGroupTo = rootView.findViewById(id);
      if (radioGroupTo == null) {
        break missingId;
      }

      // The root doubles as the scroll container, so only the two radio groups are checked and the
      // root must be a NestedScrollView.
      NestedScrollView unitListContainer = (NestedScrollView) rootView;

      return new ListConversionBinding((NestedScrollView) rootView, radioGroupFrom, radioGroupTo,
          unitListContainer);
    }
    // id names radio_group_from or radio_group_to, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
