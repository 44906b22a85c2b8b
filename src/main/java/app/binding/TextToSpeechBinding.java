/*
 * Binds the text-to-speech layout, a RelativeLayout root holding the included ad banner, two
 * buttons, an edit text and a linear layout, so callers reach each one through a typed final
 * field. inflate produces the tree unattached and passes it to bind. bind checks the five ids in
 * turn and throws a NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class TextToSpeechBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The banner is kept as its own binding, so its views are reached as adsLayout.adViewContainer
   * and adsLayout.bannerContainer.
   */
  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final Button btnClearText;

  @NonNull
  public final Button btnTextToSpeech;

  @NonNull
  public final EditText etTextValue;

  @NonNull
  public final LinearLayout layoutCalculate;

  private TextToSpeechBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull Button btnClearText, @NonNull Button btnTextToSpeech, @NonNull EditText etTextValue,
      @NonNull LinearLayout layoutCalculate) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnClearText = btnClearText;
    this.btnTextToSpeech = btnTextToSpeech;
    this.etTextValue = etTextValue;
    this.layoutCalculate = layoutCalculate;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextToSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches this line with a null parent and attachToParent false.
    // Passing true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_text_to_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextToSpeechBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // Because the banner is bound here, its failures surface before btnClearText is checked. A
      // missing banner child reports that child's id, not adsLayout.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnClearText;
      Button btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnTextToSpeech;
      Button btnTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToSpeech == null) {
        break missingId;
      }

      // Worked case: with etTextValue and layoutCalculate both missing, the block is left with id
      // set to R.id.etTextValue, so only that name reaches the message.
      id = R.id.etTextValue;
      EditText etTextValue = ViewBindings.findChildViewById(rootView, id);
      if (etTextValue == null) {
        break missingId;
      }

      id = R.id.layoutCalculate;
      LinearLayout layoutCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculate == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-RelativeLayout root gives
      // ClassCastException rather than the missing-view error.
      return new TextToSpeechBinding((RelativeLayout) rootView, binding_adsLayout, btnClearText,
          btnTextToSpeech, etTextValue, layoutCalculate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
