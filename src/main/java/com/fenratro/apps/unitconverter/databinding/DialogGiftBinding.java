/*
 * Holds typed, final references to the views of the dialog_gift layout so callers need no lookups
 * of their own. Both inflate overloads end in bind, which looks up each required child under the
 * root. It either builds the binding or throws on the first child it cannot find. bind can also be
 * called directly on a view inflated elsewhere. The root must be a RelativeLayout, and it is held
 * both as the private root and as the public parentLayout field.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageViewAlert;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView tvAlertHeading;

  private DialogGiftBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imageViewAlert, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout parentLayout, @NonNull RecyclerView rvProducts,
      @NonNull TextView textViewMessage, @NonNull TextView tvAlertHeading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageViewAlert = imageViewAlert;
    this.layoutHeader = layoutHeader;
    this.parentLayout = parentLayout;
    this.rvProducts = rvProducts;
    this.textViewMessage = textViewMessage;
    this.tvAlertHeading = tvAlertHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies LayoutParams here, and
    // the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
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

      // Taken from the root with no lookup, so this step never triggers the break.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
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

      // Casting the root throws ClassCastException, not the NullPointerException below, when the
      // layout's top view is not a RelativeLayout.
      return new DialogGiftBinding((RelativeLayout) rootView, btnClose, imageViewAlert,
          layoutHeader, parentLayout, rvProducts, textViewMessage, tvAlertHeading);
    }
    // Reached only through a break. id then holds the first id in lookup order that was not found:
    // if both btnClose and rvProducts are absent, only btnClose is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
