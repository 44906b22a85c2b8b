/*
 * Binds the speedometer layout: a RelativeLayout root plus twenty-three typed child references,
 * one of them a nested AdsBannerBinding for the included banner. inflate builds the view tree
 * without attaching it, optionally adds it to the parent, then hands it to bind. bind looks up
 * each id in the order the fields are declared and breaks out at the first one that is absent. The
 * last id assigned is then turned into its resource name for the exception message. Every field is
 * final and set once by the private constructor, so a built binding never changes.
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
import androidx.appcompat.widget.AppCompatSpinner;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.github.mikephil.charting.charts.LineChart;
import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class SpeedoMeterBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the view found under R.id.adsLayout, not that view itself.
   * The banner's container views are reached through this binding's fields.
   */
  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final ArcProgress arcProgressSpeed;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSetMaxSpeed;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final EditText etMaxSpeed;

  @NonNull
  public final ProgressBar gpsProgress;

  @NonNull
  public final RelativeLayout layoutSetSpeedLimit;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutStats;

  @NonNull
  public final AppCompatSpinner spKmMilesOpt;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKmh;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvMaxSpeedAcheived;

  @NonNull
  public final TextView tvSatellites;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnitLbl;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it for
   * null. The parameter order must match the single call at the end of bind, so adding a view
   * means changing the field, this signature and that call together.
   */
  private SpeedoMeterBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull ArcProgress arcProgressSpeed, @NonNull Button btnRecord, @NonNull Button btnReset,
      @NonNull Button btnSetMaxSpeed, @NonNull LineChart chart, @NonNull EditText etMaxSpeed,
      @NonNull ProgressBar gpsProgress, @NonNull RelativeLayout layoutSetSpeedLimit,
      @NonNull LinearLayout layoutSpeed, @NonNull LinearLayout layoutStats,
      @NonNull AppCompatSpinner spKmMilesOpt, @NonNull TextView tvAltitude,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDistance, @NonNull TextView tvKmh,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvMaxSpeedAcheived, @NonNull TextView tvSatellites,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvUnitLbl) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.arcProgressSpeed = arcProgressSpeed;
    this.btnRecord = btnRecord;
    this.btnReset = btnReset;
    this.btnSetMaxSpeed = btnSetMaxSpeed;
    this.chart = chart;
    this.etMaxSpeed = etMaxSpeed;
    this.gpsProgress = gpsProgress;
    this.layoutSetSpeedLimit = layoutSetSpeedLimit;
    this.layoutSpeed = layoutSpeed;
    this.layoutStats = layoutStats;
    this.spKmMilesOpt = spKmMilesOpt;
    this.tvAltitude = tvAltitude;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDistance = tvDistance;
    this.tvKmh = tvKmh;
    this.tvLocationAddress = tvLocationAddress;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMaxSpeedAcheived = tvMaxSpeedAcheived;
    this.tvSatellites = tvSatellites;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvUnitLbl = tvUnitLbl;
  }

  /**
   * Returns the view that was handed to bind, cast to RelativeLayout. After inflate, that is the
   * root of the inflated layout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static SpeedoMeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedoMeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the tree is added by
    // addView, which needs a non-null parent, and only then is it bound.
    View root = inflater.inflate(R.layout.activity_speedo_meter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedoMeterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The included banner is bound as soon as it is found. If one of its own children is
      // missing, AdsBannerBinding.bind throws naming ad_view_container or banner_container rather
      // than adsLayout, and none of the later ids are checked.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.arcProgressSpeed;
      // A view that is present under this id but has another class throws ClassCastException from
      // the assignment, not the missing-view error. The same holds for every lookup below.
      ArcProgress arcProgressSpeed = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressSpeed == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSetMaxSpeed;
      Button btnSetMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMaxSpeed == null) {
        break missingId;
      }

      // Worked case: if chart and tvTime are both absent, the break happens here with id equal to
      // R.id.chart. The message names only chart, and tvTime goes unreported until chart is
      // present.
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.etMaxSpeed;
      EditText etMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSpeed == null) {
        break missingId;
      }

      id = R.id.gpsProgress;
      ProgressBar gpsProgress = ViewBindings.findChildViewById(rootView, id);
      if (gpsProgress == null) {
        break missingId;
      }

      id = R.id.layoutSetSpeedLimit;
      RelativeLayout layoutSetSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetSpeedLimit == null) {
        break missingId;
      }

      id = R.id.layoutSpeed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layoutStats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      id = R.id.spKmMilesOpt;
      // The variable's declared type decides what the generic lookup returns, so each field keeps
      // the exact widget class, not a plain View.
      AppCompatSpinner spKmMilesOpt = ViewBindings.findChildViewById(rootView, id);
      if (spKmMilesOpt == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvKmh;
      TextView tvKmh = ViewBindings.findChildViewById(rootView, id);
      if (tvKmh == null) {
        break missingId;
      }

      id = R.id.tvLocationAddress;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedAcheived;
      TextView tvMaxSpeedAcheived = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedAcheived == null) {
        break missingId;
      }

      id = R.id.tvSatellites;
      TextView tvSatellites = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellites == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnitLbl;
      TextView tvUnitLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLbl == null) {
        break missingId;
      }

      // The root is cast after all the lookups, so a root of another type fails with
      // ClassCastException even when every child exists.
      return new SpeedoMeterBinding((RelativeLayout) rootView, binding_adsLayout, arcProgressSpeed,
          btnRecord, btnReset, btnSetMaxSpeed, chart, etMaxSpeed, gpsProgress, layoutSetSpeedLimit,
          layoutSpeed, layoutStats, spKmMilesOpt, tvAltitude, tvAvgSpeed, tvDistance, tvKmh,
          tvLocationAddress, tvMaxSpeed, tvMaxSpeedAcheived, tvSatellites, tvSpeed, tvTime,
          tvUnitLbl);
    }
    // getResourceName gives the qualified package:type/entry form, so the message shows the id's
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
