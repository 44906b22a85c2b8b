/*
 * Gathers the views of the activity_currency_converter layout into one object: an amount input and
 * result text, currency code labels, two flag images, refresh and swap buttons, a progress
 * indicator, several containers including an error-message one, and the banner wrapper. Both
 * inflate overloads end in bind. bind searches the inflated tree for each of the fifteen required
 * ids in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException naming the first absent id. The class adds no behaviour of its own; callers
 * change the views directly through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenratro.android.unitconverter.R;
import androidx.viewbinding.ViewBindings;

public final class CurrencyConverterBinding {
  /**
   * The top-level view, private and returned by getRoot; bind's cast means the layout's root must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnSwapCurrencies;

  @NonNull
  public final EditText etFromValue;

  /**
   * Read from the layout id ivFromFLag, whose spelling differs from this field's name by a capital
   * L.
   */
  @NonNull
  public final ImageView ivFromFlag;

  /**
   * Likewise read from the id ivToFLag.
   */
  @NonNull
  public final ImageView ivToFlag;

  @NonNull
  public final LinearLayout layoutCurrencyConverter;

  @NonNull
  public final LinearLayout layoutErrorMsg;

  @NonNull
  public final LinearLayout layoutFromCurrency;

  @NonNull
  public final LinearLayout layoutToCurrency;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView tvER;

  @NonNull
  public final TextView tvFromCurrencyCode;

  @NonNull
  public final TextView tvToCurrencyCode;

  @NonNull
  public final TextView tvToValue;

  /**
   * Private, with bind as its only caller, so each of the sixteen values has already been checked
   * or built before it is stored.
   */
  private CurrencyConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull ImageButton btnRefresh,
      @NonNull ImageButton btnSwapCurrencies, @NonNull EditText etFromValue,
      @NonNull ImageView ivFromFlag, @NonNull ImageView ivToFlag,
      @NonNull LinearLayout layoutCurrencyConverter, @NonNull LinearLayout layoutErrorMsg,
      @NonNull LinearLayout layoutFromCurrency, @NonNull LinearLayout layoutToCurrency,
      @NonNull ProgressBar progressCircular, @NonNull TextView tvER,
      @NonNull TextView tvFromCurrencyCode, @NonNull TextView tvToCurrencyCode,
      @NonNull TextView tvToValue) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.btnRefresh = btnRefresh;
    this.btnSwapCurrencies = btnSwapCurrencies;
    this.etFromValue = etFromValue;
    this.ivFromFlag = ivFromFlag;
    this.ivToFlag = ivToFlag;
    this.layoutCurrencyConverter = layoutCurrencyConverter;
    this.layoutErrorMsg = layoutErrorMsg;
    this.layoutFromCurrency = layoutFromCurrency;
    this.layoutToCurrency = layoutToCurrency;
    this.progressCircular = progressCircular;
    this.tvER = tvER;
    this.tvFromCurrencyCode = tvFromCurrencyCode;
    this.tvToCurrencyCode = tvToCurrencyCode;
    this.tvToValue = tvToValue;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout parameters; attachment
    // is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_currency_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyConverterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id and then searches. On a null result, the break skips the rest of the
    // block, so the error path still knows which id failed. For example, if progressCircular were
    // absent, the ten earlier lookups would pass and the message would name progressCircular.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The banner container is turned into its own binding before any other view is searched.
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }
      id = R.id.btnSwapCurrencies;
      ImageButton btnSwapCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapCurrencies == null) {
        break missingId;
      }
      id = R.id.etFromValue;
      EditText etFromValue = ViewBindings.findChildViewById(rootView, id);
      if (etFromValue == null) {
        break missingId;
      }
      // The error message for this view uses the resource name of ivFromFLag, not the field name
      // ivFromFlag.
      id = R.id.ivFromFLag;
      ImageView ivFromFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFromFlag == null) {
        break missingId;
      }
      id = R.id.ivToFLag;
      ImageView ivToFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivToFlag == null) {
        break missingId;
      }
      id = R.id.layoutCurrencyConverter;
      LinearLayout layoutCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrencyConverter == null) {
        break missingId;
      }
      id = R.id.layoutErrorMsg;
      LinearLayout layoutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorMsg == null) {
        break missingId;
      }
      id = R.id.layoutFromCurrency;
      LinearLayout layoutFromCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromCurrency == null) {
        break missingId;
      }
      id = R.id.layoutToCurrency;
      LinearLayout layoutToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutToCurrency == null) {
        break missingId;
      }
      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }
      id = R.id.tvER;
      TextView tvER = ViewBindings.findChildViewById(rootView, id);
      if (tvER == null) {
        break missingId;
      }
      id = R.id.tvFromCurrencyCode;
      TextView tvFromCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCurrencyCode == null) {
        break missingId;
      }
      id = R.id.tvToCurrencyCode;
      TextView tvToCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvToCurrencyCode == null) {
        break missingId;
      }
      id = R.id.tvToValue;
      TextView tvToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToValue == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups returned non-null views.
      return new CurrencyConverterBinding((RelativeLayout) rootView, adsBinding, btnRefresh,
          btnSwapCurrencies, etFromValue, ivFromFlag, ivToFlag, layoutCurrencyConverter, layoutErrorMsg, layoutFromCurrency, layoutToCurrency, progressCircular, tvER, tvFromCurrencyCode, tvToCurrencyCode, tvToValue);
    }
    // getResourceName resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
