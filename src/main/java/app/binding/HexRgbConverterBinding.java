/*
 * Collects the views of the activity_hex_rgb_converter layout: a hex input, red, green and blue
 * inputs, convert and reset buttons for each direction, two result text views, a colour view, a
 * container and the banner wrapper. Both inflate overloads delegate to bind. bind searches for the
 * thirteen required ids in a fixed order and either builds one immutable binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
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

import com.fenratro.android.unitconverter.R;
import androidx.viewbinding.ViewBindings;

public final class HexRgbConverterBinding {
  /**
   * Private root reached through getRoot; bind casts the given root to RelativeLayout, so the
   * layout's top view must have that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsBannerBinding adsBinding;

  @NonNull
  public final Button btnHexToRgb;

  @NonNull
  public final Button btnResetHexValue;

  @NonNull
  public final Button btnResetRgbValue;

  @NonNull
  public final Button btnRgbToHex;

  @NonNull
  public final EditText etBlue;

  @NonNull
  public final EditText etGreen;

  @NonNull
  public final EditText etHexValue;

  @NonNull
  public final EditText etRed;

  @NonNull
  public final LinearLayout layoutCalculate;

  @NonNull
  public final TextView tvHexToRgb;

  @NonNull
  public final TextView tvRgbToHex;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying this id.
   */
  @NonNull
  public final View viewColor;

  /**
   * Private and called only from bind, which guarantees each argument was found before it is
   * stored.
   */
  private HexRgbConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull Button btnHexToRgb,
      @NonNull Button btnResetHexValue, @NonNull Button btnResetRgbValue,
      @NonNull Button btnRgbToHex, @NonNull EditText etBlue, @NonNull EditText etGreen,
      @NonNull EditText etHexValue, @NonNull EditText etRed,
      @NonNull LinearLayout layoutCalculate, @NonNull TextView tvHexToRgb,
      @NonNull TextView tvRgbToHex, @NonNull View viewColor) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.btnHexToRgb = btnHexToRgb;
    this.btnResetHexValue = btnResetHexValue;
    this.btnResetRgbValue = btnResetRgbValue;
    this.btnRgbToHex = btnRgbToHex;
    this.etBlue = etBlue;
    this.etGreen = etGreen;
    this.etHexValue = etHexValue;
    this.etRed = etRed;
    this.layoutCalculate = layoutCalculate;
    this.tvHexToRgb = tvHexToRgb;
    this.tvRgbToHex = tvRgbToHex;
    this.viewColor = viewColor;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HexRgbConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HexRgbConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater without attaching lets it resolve layout parameters for
    // that parent; attachment follows only when requested, and a null parent would then fail.
    View root = inflater.inflate(R.layout.activity_hex_rgb_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HexRgbConverterBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share this exit. id is updated before each search, so the exception always
    // reports the lookup that returned null; with etRed missing, for example, the eight earlier
    // lookups pass and etRed is named.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The banner binding is built before the other twelve views are searched.
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.btnHexToRgb;
      Button btnHexToRgb = ViewBindings.findChildViewById(rootView, id);
      if (btnHexToRgb == null) {
        break missingId;
      }
      id = R.id.btnResetHexValue;
      Button btnResetHexValue = ViewBindings.findChildViewById(rootView, id);
      if (btnResetHexValue == null) {
        break missingId;
      }
      id = R.id.btnResetRgbValue;
      Button btnResetRgbValue = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRgbValue == null) {
        break missingId;
      }
      id = R.id.btnRgbToHex;
      Button btnRgbToHex = ViewBindings.findChildViewById(rootView, id);
      if (btnRgbToHex == null) {
        break missingId;
      }
      id = R.id.etBlue;
      EditText etBlue = ViewBindings.findChildViewById(rootView, id);
      if (etBlue == null) {
        break missingId;
      }
      id = R.id.etGreen;
      EditText etGreen = ViewBindings.findChildViewById(rootView, id);
      if (etGreen == null) {
        break missingId;
      }
      id = R.id.etHexValue;
      EditText etHexValue = ViewBindings.findChildViewById(rootView, id);
      if (etHexValue == null) {
        break missingId;
      }
      id = R.id.etRed;
      EditText etRed = ViewBindings.findChildViewById(rootView, id);
      if (etRed == null) {
        break missingId;
      }
      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }
      id = R.id.tvHexToRgb;
      TextView tvHexToRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvHexToRgb == null) {
        break missingId;
      }
      id = R.id.tvRgbToHex;
      TextView tvRgbToHex = ViewBindings.findChildViewById(rootView, id);
      if (tvRgbToHex == null) {
        break missingId;
      }
      // The last lookup; after this no checks remain.
      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }
      // Every lookup succeeded; a view found with the right id but the wrong class would already
      // have failed with ClassCastException on assignment.
      return new HexRgbConverterBinding((RelativeLayout) rootView, adsBinding, btnHexToRgb,
          btnResetHexValue, btnResetRgbValue, btnRgbToHex, etBlue, etGreen, etHexValue, etRed, layoutCalculate, tvHexToRgb, tvRgbToHex, viewColor);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
