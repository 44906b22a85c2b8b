/*
 * Maps the activity_calculations_common layout onto typed fields: three text inputs, a label, a
 * calculation-type spinner, a calculate button, a result text view and the banner wrapper. Each
 * inflate overload inflates the layout and hands the root to bind, which searches for every
 * required id in turn. bind returns one fully populated, immutable instance or throws a
 * NullPointerException naming the missing id, so callers never see a binding with a null view.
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

public final class CalculationsCommonBinding {
  /**
   * Private root, read through getRoot; its type is fixed by the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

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
   * Private, and bind is its only caller here, so every argument has passed a null check before it
   * is stored.
   */
  private CalculationsCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull Button btnCalculate, @NonNull EditText etOne,
      @NonNull EditText etThree, @NonNull EditText etTwo, @NonNull LinearLayout layoutCalculate,
      @NonNull TextView lblOne, @NonNull AppCompatSpinner spCalculationType,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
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
  public static CalculationsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculationsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment lets the inflater resolve layout parameters
    // for that parent; the root is added only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_calculations_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalculationsCommonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one exit. Because id is reassigned just before each search, breaking out
    // leaves it pointing at the view that could not be found.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The nested banner binding is created before the remaining views are searched, so a failure
      // inside it shows up ahead of any later check.
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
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
      // etThree is searched before etTwo, so if both are absent the exception names etThree.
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
      // All nine lookups succeeded here. Each findChildViewById result is assigned to a typed
      // local, so a view with a matching id but a different class fails with ClassCastException
      // instead of the missing-view error.
      return new CalculationsCommonBinding((RelativeLayout) rootView, adsBinding, btnCalculate,
          etOne, etThree, etTwo, layoutCalculate, lblOne, spCalculationType, tvResult);
    }
    // Builds the message from the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
