/*
 * Gives the proportion calculator screen typed access to its input fields, spinner, button, result
 * text and ad banner. inflate builds R.layout.activity_proportion_calculator and passes the root
 * to bind, which looks up each required child by id and only then calls the private constructor
 * that stores them. bind also accepts a root inflated elsewhere. A failed lookup ends bind with a
 * NullPointerException, so callers get either a fully populated binding or none.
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
import androidx.viewbinding.ViewBindings;

import com.fenratro.android.unitconverter.R;

public final class ProportionCalculatorBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  @NonNull
  public final LinearLayout layoutCalculate;

  @NonNull
  public final TextView lblOne;

  @NonNull
  public final AppCompatSpinner spCalculationType;

  @NonNull
  public final TextView tvResult;

  /**
   * Arguments are positional, and etOne, etThree and etTwo share a type, so the call in bind must
   * list them in exactly this order; a swap still compiles but stores the wrong view in each
   * field.
   */
  private ProportionCalculatorBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsLayout, @NonNull Button btnCalculate, @NonNull EditText etOne,
      @NonNull EditText etThree, @NonNull EditText etTwo, @NonNull LinearLayout layoutCalculate,
      @NonNull TextView lblOne, @NonNull AppCompatSpinner spCalculationType,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnCalculate = btnCalculate;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.layoutCalculate = layoutCalculate;
    this.lblOne = lblOne;
    this.spCalculationType = spCalculationType;
    this.tvResult = tvResult;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProportionCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProportionCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when asked, so
    // bind sees the same root either way. attachToParent true needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_proportion_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProportionCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this labeled block, skipping the return and falling to the
    // throw with id still set. For example, if adsLayout, btnCalculate and etOne are found but
    // etThree is not, id is R.id.etThree and only that id is reported, even if later views are
    // also absent.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The field keeps this nested binding rather than the raw view, so the banner's own children
      // are reached through it.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.etOne;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.etThree;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.etTwo;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }

      id = R.id.lblOne;
      TextView lblOne = ViewBindings.findChildViewById(rootView, id);
      if (lblOne == null) {
        break missingId;
      }

      id = R.id.spCalculationType;
      AppCompatSpinner spCalculationType = ViewBindings.findChildViewById(rootView, id);
      if (spCalculationType == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ProportionCalculatorBinding((RelativeLayout) rootView, binding_adsLayout,
          btnCalculate, etOne, etThree, etTwo, layoutCalculate, lblOne, spCalculationType,
          tvResult);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
