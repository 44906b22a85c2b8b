/*
 * Gives typed access to the views of the activity_price_calculator layout, whose root is a
 * RelativeLayout. inflate creates the tree and hands it to bind, which looks up eight children by
 * id. These are the ad area, a calculate button, a price field, its container, two labels, two
 * spinners and a result text. The lookups run in the constructor's argument order. If any child is
 * missing, bind stops and throws a NullPointerException with that id's resource name, so a built
 * binding has every field set.
 */
package app.binding;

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
import androidx.appcompat.widget.AppCompatSpinner;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class PriceCalculatorBinding {
  /**
   * Private, unlike the child views; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout layoutCalculate;

  @NonNull
  public final TextView lblFrom;

  @NonNull
  public final TextView lblTo;

  /**
   * Both spinners are the AppCompat version, so the layout must declare AppCompatSpinner, or a
   * subclass, under these ids for the assignment casts in bind to succeed.
   */
  @NonNull
  public final AppCompatSpinner spFromPrice;

  @NonNull
  public final AppCompatSpinner spToPrice;

  @NonNull
  public final TextView tvResult;

  private PriceCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsLayout, @NonNull Button btnCalculate,
      @NonNull EditText etPrice, @NonNull LinearLayout layoutCalculate, @NonNull TextView lblFrom,
      @NonNull TextView lblTo, @NonNull AppCompatSpinner spFromPrice,
      @NonNull AppCompatSpinner spToPrice, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnCalculate = btnCalculate;
    this.etPrice = etPrice;
    this.layoutCalculate = layoutCalculate;
    this.lblFrom = lblFrom;
    this.lblTo = lblTo;
    this.spFromPrice = spFromPrice;
    this.spToPrice = spToPrice;
    this.tvResult = tvResult;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCalculatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Each step sets id before searching, so the break leaves id on the child that was not found.
    // With lblTo absent, lblFrom passes, id becomes R.id.lblTo, the lookup returns null, and the
    // throw names lblTo.
    missingId: {
      View adsLayout;
      id = R.id.adsLayout;
      adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The ad view is turned into a nested AdsBannerBinding, so callers reach its inner views
      // through adsLayout.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }

      id = R.id.lblFrom;
      TextView lblFrom = ViewBindings.findChildViewById(rootView, id);
      if (lblFrom == null) {
        break missingId;
      }

      id = R.id.lblTo;
      TextView lblTo = ViewBindings.findChildViewById(rootView, id);
      if (lblTo == null) {
        break missingId;
      }

      id = R.id.spFromPrice;
      // The generic lookup casts on assignment; a plain view class under this id would throw
      // ClassCastException instead of taking the missing-view path.
      AppCompatSpinner spFromPrice = ViewBindings.findChildViewById(rootView, id);
      if (spFromPrice == null) {
        break missingId;
      }

      id = R.id.spToPrice;
      AppCompatSpinner spToPrice = ViewBindings.findChildViewById(rootView, id);
      if (spToPrice == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast only once all eight lookups have passed, so a missing child is always
      // reported before a wrong root type.
      return new PriceCalculatorBinding((RelativeLayout) rootView, binding_adsLayout, btnCalculate,
          etPrice, layoutCalculate, lblFrom, lblTo, spFromPrice, spToPrice, tvResult);
    }
    // The message uses the full package:type/entry resource name. getResourceName throws its own
    // exception if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
