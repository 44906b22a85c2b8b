/*
 * Binds the dialog_rate_app layout, a RelativeLayout root with its buttons, rating bar, header
 * image and texts, to typed fields. Callers either inflate through one of the two overloads, both
 * of which end in bind, or call bind on an existing view. bind checks each required child in a
 * fixed order and throws a NullPointerException naming the first missing id. A returned binding
 * therefore always has every field non-null.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Points to the same RelativeLayout as parentLayout in every instance, since bind supplies the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView tvAlertHeading;

  private DialogRateAppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnRateNow, @NonNull ImageView imageViewAlert,
      @NonNull RelativeLayout layoutHeader, @NonNull RelativeLayout parentLayout,
      @NonNull RatingBar ratingBar, @NonNull TextView textViewMessage,
      @NonNull TextView tvAlertHeading) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRateNow = btnRateNow;
    this.imageViewAlert = imageViewAlert;
    this.layoutHeader = layoutHeader;
    this.parentLayout = parentLayout;
    this.ratingBar = ratingBar;
    this.textViewMessage = textViewMessage;
    this.tvAlertHeading = tvAlertHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The following addView, guarded by attachToParent, is what
    // places the root in parent.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnLater;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRateNow;
      Button btnRateNow = rootView.findViewById(id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.imageViewAlert;
      ImageView imageViewAlert = rootView.findViewById(id);
      if (imageViewAlert == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Sits between lookups but is a plain cast of the root, so it never triggers the break or
      // changes which id is reported.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.ratingBar;
      // A view with this id that is not a RatingBar throws ClassCastException on assignment
      // instead of being reported as missing.
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = rootView.findViewById(id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertHeading;
      TextView tvAlertHeading = rootView.findViewById(id);
      if (tvAlertHeading == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; only reached after all
      // seven lookups succeed.
      return new DialogRateAppBinding((RelativeLayout) rootView, btnLater, btnRateNow, imageViewAlert,
          layoutHeader, parentLayout, ratingBar, textViewMessage, tvAlertHeading);
    }
    // id still holds the value set just before the failed lookup. For example, a layout lacking
    // only ratingBar reports the ratingBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
