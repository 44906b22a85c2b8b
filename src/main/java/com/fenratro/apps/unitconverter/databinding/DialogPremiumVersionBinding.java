/*
 * Binds the dialog_premium_version layout to typed fields for its buttons, check box and images,
 * plus the root itself. Both inflate paths finish in bind. bind resolves each child by id and
 * throws, naming the first one it cannot find. The root is required to be a RelativeLayout and is
 * stored twice: privately for getRoot and publicly as parentLayout.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class DialogPremiumVersionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbNAA;

  @NonNull
  public final ImageView ivGiftBox;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final RelativeLayout parentLayout;

  private DialogPremiumVersionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnContinue, @NonNull CheckBox cbNAA, @NonNull ImageView ivGiftBox,
      @NonNull ImageView ivGifts, @NonNull RelativeLayout parentLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cbNAA = cbNAA;
    this.ivGiftBox = ivGiftBox;
    this.ivGifts = ivGifts;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides LayoutParams for the root; attaching happens separately
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_premium_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbNAA;
      // findViewById's result is cast to the declared type. A view with this id that is not a
      // CheckBox therefore fails with ClassCastException rather than reaching the break.
      CheckBox cbNAA = rootView.findViewById(id);
      if (cbNAA == null) {
        break missingId;
      }

      id = R.id.ivGiftBox;
      ImageView ivGiftBox = rootView.findViewById(id);
      if (ivGiftBox == null) {
        break missingId;
      }

      id = R.id.ivGifts;
      ImageView ivGifts = rootView.findViewById(id);
      if (ivGifts == null) {
        break missingId;
      }

      // Uses the root with no id lookup. It comes after every check, so all five children must be
      // present before any cast of the root is reached.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      return new DialogPremiumVersionBinding((RelativeLayout) rootView, btnCancel, btnContinue, cbNAA,
          ivGiftBox, ivGifts, parentLayout);
    }
    // getResourceName returns the fully qualified package:type/entry name of the id, which follows
    // the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
