/*
 * Binds the fragment_menu layout, a LinearLayout root holding one GridViewExpanded, to typed
 * fields. Both inflate overloads flow into bind. bind resolves the grid by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;
import com.fenratro.apps.unitconverter.views.GridViewExpanded;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewExpanded menuGridView;

  private FragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewExpanded menuGridView) {
    this.rootView = rootView;
    this.menuGridView = menuGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does it when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.menuGridView;
      // Cast to GridViewExpanded on assignment; a view with this id of another class throws
      // ClassCastException.
      GridViewExpanded menuGridView = rootView.findViewById(id);
      if (menuGridView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new FragmentMenuBinding((LinearLayout) rootView, menuGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
