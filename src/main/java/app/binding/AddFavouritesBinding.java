/*
 * Gives typed access to the views of the activity_add_favourites layout: a conversion-type
 * spinner, from-unit and to-unit spinners, a save button, a calculate container and the banner
 * wrapper. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order and either builds one
 * instance with every field set or throws, so a binding is never partly filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.fenratro.android.unitconverter.R;
import androidx.viewbinding.ViewBindings;

public final class AddFavouritesBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to RelativeLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the adsLayout child, not the raw view.
   */
  @NonNull
  public final AdsBannerBinding adsBinding;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout layoutCalculate;

  @NonNull
  public final AppCompatSpinner spConversionType;

  @NonNull
  public final AppCompatSpinner spFromUnit;

  @NonNull
  public final AppCompatSpinner spToUnit;

  private AddFavouritesBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsBannerBinding adsBinding, @NonNull Button btnSave,
      @NonNull LinearLayout layoutCalculate, @NonNull AppCompatSpinner spConversionType,
      @NonNull AppCompatSpinner spFromUnit, @NonNull AppCompatSpinner spToUnit) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.btnSave = btnSave;
    this.layoutCalculate = layoutCalculate;
    this.spConversionType = spConversionType;
    this.spFromUnit = spFromUnit;
    this.spToUnit = spToUnit;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is attached nowhere and the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // it while attachment stays under this method's control; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFavouritesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block; id is set before every search, so the
    // message names the first view that was absent.
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The nested binding is made before any other view is searched, so a problem with the banner
      // surfaces first.
      AdsBannerBinding adsBinding = AdsBannerBinding.bind(adsLayout);
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }
      id = R.id.spConversionType;
      AppCompatSpinner spConversionType = ViewBindings.findChildViewById(rootView, id);
      if (spConversionType == null) {
        break missingId;
      }
      id = R.id.spFromUnit;
      AppCompatSpinner spFromUnit = ViewBindings.findChildViewById(rootView, id);
      if (spFromUnit == null) {
        break missingId;
      }
      id = R.id.spToUnit;
      AppCompatSpinner spToUnit = ViewBindings.findChildViewById(rootView, id);
      if (spToUnit == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded.
      return new AddFavouritesBinding((RelativeLayout) rootView, adsBinding, btnSave,
          layoutCalculate, spConversionType, spFromUnit, spToUnit);
    }
    // getResourceName turns the numeric id into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
