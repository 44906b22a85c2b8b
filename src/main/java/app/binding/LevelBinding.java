/*
 * Binds the activity_level layout, which holds a LevelView and the banner wrapper. inflate
 * delegates to bind, which checks both ids in order and returns a complete instance or throws a
 * NullPointerException naming the missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.views.LevelView;
import androidx.viewbinding.ViewBindings;

public final class LevelBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

  /**
   * The only custom view bound here; the lookup result is assigned to a LevelView local, so a view
   * of another class with this id fails with ClassCastException.
   */
  @NonNull
  public final LevelView mainLevelView;

  private LevelBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding adsBinding,
      @NonNull LevelView mainLevelView) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.mainLevelView = mainLevelView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout parameters; the root is attached below when asked
    // to, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so breaking out reports the right view.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.mainLevelView;
      // Searched only after the banner container was found and wrapped.
      LevelView mainLevelView = ViewBindings.findChildViewById(rootView, id);
      if (mainLevelView == null) {
        break missingId;
      }
      return new LevelBinding((RelativeLayout) rootView, adsBinding, mainLevelView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
