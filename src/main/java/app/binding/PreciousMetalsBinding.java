/*
 * Gives typed access to the views of the activity_precious_metals layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes it to bind. bind checks six children by id:
 * the ad area, a refresh button, error and data containers, a progress indicator and a
 * RecyclerView. It stores them along with the root. The root doubles as containerLayout, and the
 * first missing child stops bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class PreciousMetalsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final LinearLayout layoutErrorMsg;

  @NonNull
  public final LinearLayout layoutMetalsData;

  /**
   * Filled from the root itself rather than by lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvPreciousMetals;

  private PreciousMetalsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsLayout, @NonNull ImageButton btnRefresh,
      @NonNull LinearLayout layoutErrorMsg, @NonNull LinearLayout layoutMetalsData,
      @NonNull RelativeLayout containerLayout, @NonNull ProgressBar progressCircular,
      @NonNull RecyclerView rvPreciousMetals) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnRefresh = btnRefresh;
    this.layoutErrorMsg = layoutErrorMsg;
    this.layoutMetalsData = layoutMetalsData;
    this.containerLayout = containerLayout;
    this.progressCircular = progressCircular;
    this.rvPreciousMetals = rvPreciousMetals;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreciousMetalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreciousMetalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_precious_metals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreciousMetalsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out skips the return, and id then holds the last id assigned. If btnRefresh is
    // missing, the break happens with id equal to R.id.btnRefresh, and that name is reported.
    missingId: {
      View adsLayout;
      id = R.id.adsLayout;
      adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The ad view is rebound into its own binding object, which is what the adsLayout field
      // holds.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnRefresh;
      // The assignment casts to ImageButton through the generic return, so a different widget
      // under btnRefresh throws ClassCastException.
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutErrorMsg;
      LinearLayout layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }

      id = R.id.layoutMetalsData;
      LinearLayout layoutMetalsData = ViewBindings.findChildViewById(rootView, id);
      if (layoutMetalsData == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a missing adsLayout, btnRefresh or data container
      // is reported before a non-RelativeLayout root would fail.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvPreciousMetals;
      RecyclerView rvPreciousMetals = ViewBindings.findChildViewById(rootView, id);
      if (rvPreciousMetals == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; adding a view means changing the field,
      // constructor, lookup and this call together.
      return new PreciousMetalsBinding((RelativeLayout) rootView, binding_adsLayout, btnRefresh,
          layoutErrorMsg, layoutMetalsData, containerLayout, progressCircular, rvPreciousMetals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
