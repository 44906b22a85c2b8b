/*
 * Wraps a banner layout that has already been inflated, and whose root is a LinearLayout, by
 * finding its two required children by id and keeping typed references to them. The class has only
 * bind, with no inflate, so the view must come from a caller, such as the screen bindings that
 * include the banner.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class AdsBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout adsRootLayout;

  private AdsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout bannerContainer,
      @NonNull LinearLayout adsRootLayout) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerContainer = bannerContainer;
    this.adsRootLayout = adsRootLayout;
  }

  @NonNull
  public static AdsBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root of another class throws
      // ClassCastException. The cast view fills both rootView and adsRootLayout, so both fields
      // hold the same object.
      LinearLayout adsRootLayout = (LinearLayout) rootView;

      return new AdsBannerBinding(adsRootLayout, adViewContainer, bannerContainer,
          adsRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
