/*
 * Provides typed references to the activity_favourites layout: a list view for favourite
 * conversions, an add button and the banner wrapper. Inflating through either overload, or calling
 * bind on an existing root, runs the same three lookups. bind returns a complete instance only
 * when all three views are present, and otherwise throws a NullPointerException naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;
import androidx.viewbinding.ViewBindings;

public final class FavouritesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

  @NonNull
  public final Button btnAddFavourite;

  @NonNull
  public final RecyclerView rvFavouriteConversions;

  private FavouritesBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull Button btnAddFavourite,
      @NonNull RecyclerView rvFavouriteConversions) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.btnAddFavourite = btnAddFavourite;
    this.rvFavouriteConversions = rvFavouriteConversions;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless convenience overload; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create layout parameters; the root is added to
    // it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouritesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.btnAddFavourite;
      Button btnAddFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavourite == null) {
        break missingId;
      }
      id = R.id.rvFavouriteConversions;
      RecyclerView rvFavouriteConversions = ViewBindings.findChildViewById(rootView, id);
      if (rvFavouriteConversions == null) {
        break missingId;
      }
      // Reached only when the banner container, button and list were all found.
      return new FavouritesBinding((RelativeLayout) rootView, adsBinding, btnAddFavourite,
          rvFavouriteConversions);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
