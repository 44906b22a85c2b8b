/*
 * Gives typed access to the views of the activity_prayer_times layout, whose root is a
 * RelativeLayout. inflate creates the tree and bind resolves each required child by id. The
 * children include a city field, a continue button, error and results containers, a progress
 * indicator, a list and a location label. The root is exposed twice, as getRoot and as
 * containerLayout. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class PrayerTimesBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final LinearLayout layoutErrorMsg;

  @NonNull
  public final LinearLayout layoutPrayerTimes;

  /**
   * Not looked up by id. bind fills it with the root itself, so containerLayout and getRoot() are
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvPrayerTimes;

  @NonNull
  public final TextView tvLocationDetail;

  private PrayerTimesBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull Button btnContinue, @NonNull EditText etCity, @NonNull LinearLayout layoutErrorMsg,
      @NonNull LinearLayout layoutPrayerTimes, @NonNull RelativeLayout containerLayout,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvPrayerTimes,
      @NonNull TextView tvLocationDetail) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnContinue = btnContinue;
    this.etCity = etCity;
    this.layoutErrorMsg = layoutErrorMsg;
    this.layoutPrayerTimes = layoutPrayerTimes;
    this.containerLayout = containerLayout;
    this.progressCircular = progressCircular;
    this.rvPrayerTimes = rvPrayerTimes;
    this.tvLocationDetail = tvLocationDetail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to inflate; when attachToParent is true, addView below does it
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_prayer_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerTimesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each lookup first stores its id, so a break out of this block reaches the throw with the
    // failing id still set. If etCity is absent, for example, the message names the etCity id and
    // no later child is checked.
    missingId: {
      View adsLayout;
      id = R.id.adsLayout;
      adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The ad area becomes its own nested binding here, before the other children are checked.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etCity;
      // The generic lookup casts to EditText on assignment. A view of another class under this id
      // throws ClassCastException, not the missing-view error.
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.layoutErrorMsg;
      LinearLayout layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }

      id = R.id.layoutPrayerTimes;
      LinearLayout layoutPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrayerTimes == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookup sequence. A missing child among the first
      // five ids is reported before a wrong root type, and a wrong root type is reported before
      // the last three.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rvPrayerTimes;
      RecyclerView rvPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayerTimes == null) {
        break missingId;
      }

      id = R.id.tvLocationDetail;
      TextView tvLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetail == null) {
        break missingId;
      }

      // The same root appears as the first argument and again as containerLayout, so both fields
      // refer to one object.
      return new PrayerTimesBinding((RelativeLayout) rootView, binding_adsLayout, btnContinue,
          etCity, layoutErrorMsg, layoutPrayerTimes, containerLayout, progressCircular,
          rvPrayerTimes, tvLocationDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
