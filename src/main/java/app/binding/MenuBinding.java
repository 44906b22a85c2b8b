/*
 * Gives typed access to the views of the menu layout, either by inflating it or by binding a view
 * tree that already exists. Both inflate overloads end in bind. bind resolves the five required
 * child ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException naming the first id that was absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenratro.android.unitconverter.R;
import com.fenratro.apps.unitconverter.views.GridViewExpanded;

import androidx.viewbinding.ViewBindings;

public final class MenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutRecentlyUsed;

  @NonNull
  public final GridViewExpanded menuGridView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final GridViewExpanded recentItemsGridView;

  @NonNull
  public final AppCompatTextView tvMenu;

  private MenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutRecentlyUsed, @NonNull GridViewExpanded menuGridView,
      @NonNull ProgressBar progressCircular, @NonNull GridViewExpanded recentItemsGridView,
      @NonNull AppCompatTextView tvMenu) {
    this.rootView = rootView;
    this.layoutRecentlyUsed = layoutRecentlyUsed;
    this.menuGridView = menuGridView;
    this.progressCircular = progressCircular;
    this.recentItemsGridView = recentItemsGridView;
    this.tvMenu = tvMenu;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout parameters. Attaching is done separately by addView, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, with both menuGridView and tvMenu absent, id still holds
      // R.id.menuGridView at the break, and tvMenu is never checked.
      id = R.id.layout_recently_used;
      LinearLayout layoutRecentlyUsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecentlyUsed == null) {
        break missingId;
      }

      id = R.id.menuGridView;
      GridViewExpanded menuGridView = ViewBindings.findChildViewById(rootView, id);
      if (menuGridView == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recentItemsGridView;
      GridViewExpanded recentItemsGridView = ViewBindings.findChildViewById(rootView, id);
      if (recentItemsGridView == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      AppCompatTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      return new MenuBinding((RelativeLayout) rootView, layoutRecentlyUsed, menuGridView,
          progressCircular, recentItemsGridView, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
