/*
 * Binds the activity_mileage_calculator layout: a RelativeLayout root with the ads layout, three
 * Buttons, six EditTexts, one LinearLayout and three result TextViews. The inflate overloads build
 * the tree and defer to bind, which looks up all thirteen child views in a fixed order. bind stops
 * at the first absent view and throws a NullPointerException naming it. Only references are held
 * here: no listeners, input parsing or result formatting happen in this class, so callers must
 * read the EditTexts and write the TextViews themselves.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

/**
 * Every public field is final, set once by the private constructor and never reassigned.
 */
public final class ActivityMileageCalculatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutAdsBinding adsLayout;

  /**
   * The three Buttons share the btnCalculate prefix and differ only by suffix; this class attaches
   * nothing to them.
   */
  @NonNull
  public final Button btnCalculateDistance;

  @NonNull
  public final Button btnCalculateFuel;

  @NonNull
  public final Button btnCalculateMileage;

  /**
   * The six EditTexts are looked up by id like the other views, and this class never reads their
   * text.
   */
  @NonNull
  public final EditText etKilometersFuel;

  @NonNull
  public final EditText etKilometersMil;

  @NonNull
  public final EditText etLitersDist;

  @NonNull
  public final EditText etLitersMil;

  @NonNull
  public final EditText etMileageDist;

  @NonNull
  public final EditText etMileageFuel;

  @NonNull
  public final LinearLayout layoutCalculate;

  /**
   * Result views are exposed as plain TextViews; this class writes nothing to them.
   */
  @NonNull
  public final TextView tvDistanceResult;

  @NonNull
  public final TextView tvFuelResult;

  @NonNull
  public final TextView tvMileageResult;

  /**
   * Several parameters share a type (three Buttons, six EditTexts, three TextViews), so the
   * compiler cannot catch swapped arguments. The order here must stay in step with the call in
   * bind.
   */
  private ActivityMileageCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAdsBinding adsLayout, @NonNull Button btnCalculateDistance,
      @NonNull Button btnCalculateFuel, @NonNull Button btnCalculateMileage,
      @NonNull EditText etKilometersFuel, @NonNull EditText etKilometersMil,
      @NonNull EditText etLitersDist, @NonNull EditText etLitersMil,
      @NonNull EditText etMileageDist, @NonNull EditText etMileageFuel,
      @NonNull LinearLayout layoutCalculate, @NonNull TextView tvDistanceResult,
      @NonNull TextView tvFuelResult, @NonNull TextView tvMileageResult) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnCalculateDistance = btnCalculateDistance;
    this.btnCalculateFuel = btnCalculateFuel;
    this.btnCalculateMileage = btnCalculateMileage;
    this.etKilometersFuel = etKilometersFuel;
    this.etKilometersMil = etKilometersMil;
    this.etLitersDist = etLitersDist;
    this.etLitersMil = etLitersMil;
    this.etMileageDist = etMileageDist;
    this.etMileageFuel = etMileageFuel;
    this.layoutCalculate = layoutCalculate;
    this.tvDistanceResult = tvDistanceResult;
    this.tvFuelResult = tvFuelResult;
    this.tvMileageResult = tvMileageResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachment happens below only when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_mileage_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageCalculatorBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first absent view.
    int id;
    // Views are checked in alphabetical order of their field names. For example, if both
    // etLitersMil and tvFuelResult are absent, the block is left at etLitersMil, and the message
    // names that id.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }
      // The ads subtree is wrapped in its own binding before the remaining lookups run.
      LayoutAdsBinding binding_adsLayout = LayoutAdsBinding.bind(adsLayout);

      id = R.id.btnCalculateDistance;
      Button btnCalculateDistance = (Button) rootView.findViewById(id);
      if (btnCalculateDistance == null) {
        break missingId;
      }

      id = R.id.btnCalculateFuel;
      Button btnCalculateFuel = (Button) rootView.findViewById(id);
      if (btnCalculateFuel == null) {
        break missingId;
      }

      id = R.id.btnCalculateMileage;
      Button btnCalculateMileage = (Button) rootView.findViewById(id);
      if (btnCalculateMileage == null) {
        break missingId;
      }

      id = R.id.etKilometersFuel;
      EditText etKilometersFuel = (EditText) rootView.findViewById(id);
      if (etKilometersFuel == null) {
        break missingId;
      }

      id = R.id.etKilometersMil;
      EditText etKilometersMil = (EditText) rootView.findViewById(id);
      if (etKilometersMil == null) {
        break missingId;
      }

      id = R.id.etLitersDist;
      EditText etLitersDist = (EditText) rootView.findViewById(id);
      if (etLitersDist == null) {
        break missingId;
      }

      id = R.id.etLitersMil;
      EditText etLitersMil = (EditText) rootView.findViewById(id);
      if (etLitersMil == null) {
        break missingId;
      }

      id = R.id.etMileageDist;
      EditText etMileageDist = (EditText) rootView.findViewById(id);
      if (etMileageDist == null) {
        break missingId;
      }

      id = R.id.etMileageFuel;
      EditText etMileageFuel = (EditText) rootView.findViewById(id);
      if (etMileageFuel == null) {
        break missingId;
      }

      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = (LinearLayout) rootView.findViewById(id);
      if (layoutCalculate == null) {
        break missingId;
      }

      id = R.id.tvDistanceResult;
      TextView tvDistanceResult = (TextView) rootView.findViewById(id);
      if (tvDistanceResult == null) {
        break missingId;
      }

      id = R.id.tvFuelResult;
      TextView tvFuelResult = (TextView) rootView.findViewById(id);
      if (tvFuelResult == null) {
        break missingId;
      }

      id = R.id.tvMileageResult;
      TextView tvMileageResult = (TextView) rootView.findViewById(id);
      if (tvMileageResult == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. Swapping two arguments of the same type would
      // still compile but would bind the wrong fields, such as etLitersDist and etLitersMil.
      return new ActivityMileageCalculatorBinding((RelativeLayout) rootView, binding_adsLayout,
          btnCalculateDistance, btnCalculateFuel, btnCalculateMileage, etKilometersFuel,
          etKilometersMil, etLitersDist, etLitersMil, etMileageDist, etMileageFuel, layoutCalculate,
          tvDistanceResult, tvFuelResult, tvMileageResult);
    }
    // id holds the first lookup that returned null, which getResourceName turns into the
    // package:type/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
