/*
 * Binds the activity_date_difference layout to typed fields: two date containers with their text
 * views, a calculate button and the banner wrapper. inflate always delegates to bind, which checks
 * the six required ids one after another. bind returns a complete instance only if every view is
 * found; otherwise it throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenratro.android.unitconverter.R;
import androidx.viewbinding.ViewBindings;

public final class DateDifferenceBinding {
  /**
   * Private root returned by getRoot; bind requires it to be a RelativeLayout and casts it without
   * a check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

  @NonNull
  public final Button btnCalculate;

  @NonNull
  public final LinearLayout layoutFromDate;

  @NonNull
  public final LinearLayout layoutToDate;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvToDate;

  private DateDifferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull Button btnCalculate,
      @NonNull LinearLayout layoutFromDate, @NonNull LinearLayout layoutToDate,
      @NonNull TextView tvFromDate, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.btnCalculate = btnCalculate;
    this.layoutFromDate = layoutFromDate;
    this.layoutToDate = layoutToDate;
    this.tvFromDate = tvFromDate;
    this.tvToDate = tvToDate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDifferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDifferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build suitable layout parameters, while attachToRoot
    // false defers attachment to the check below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_date_difference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDifferenceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path, and id then
    // still holds the id whose lookup returned null.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The nested banner binding is built first, so a banner failure surfaces before any date
      // view is checked.
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.btnCalculate;
      Button btnCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnCalculate == null) {
        break missingId;
      }
      id = R.id.layoutFromDate;
      LinearLayout layoutFromDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromDate == null) {
        break missingId;
      }
      id = R.id.layoutToDate;
      LinearLayout layoutToDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutToDate == null) {
        break missingId;
      }
      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }
      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }
      // Every lookup succeeded; the views are passed in the same order in which they were
      // searched.
      return new DateDifferenceBinding((RelativeLayout) rootView, adsBinding, btnCalculate,
          layoutFromDate, layoutToDate, tvFromDate, tvToDate);
    }
    // The resource name gives a readable identifier in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
