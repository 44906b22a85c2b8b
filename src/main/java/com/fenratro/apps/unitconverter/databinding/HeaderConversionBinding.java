/*
 * Binds the header_conversion layout, a TableLayout root with a from side and a to side each made
 * of two labels and an editable value, to typed fields. The layout can be inflated on its own
 * through inflate, or bound from an existing view through bind. FragmentConversionBinding uses
 * bind on its header_conversion child. bind checks the six ids in a fixed order and throws a
 * NullPointerException naming the first absent one.
 */
package com.fenratro.apps.unitconverter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenratro.apps.unitconverter.R;

public final class HeaderConversionBinding implements ViewBinding {
  /**
   * A TableLayout; when this binding comes from FragmentConversionBinding, it is the view with id
   * header_conversion, not a freshly inflated root.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView headerTextFrom;

  @NonNull
  public final TextView headerTextTo;

  @NonNull
  public final TextView headerTextUnitFrom;

  @NonNull
  public final TextView headerTextUnitTo;

  @NonNull
  public final EditText headerValueFrom;

  @NonNull
  public final EditText headerValueTo;

  private HeaderConversionBinding(@NonNull TableLayout rootView,
      @NonNull TextView headerTextFrom, @NonNull TextView headerTextTo,
      @NonNull TextView headerTextUnitFrom, @NonNull TextView headerTextUnitTo,
      @NonNull EditText headerValueFrom, @NonNull EditText headerValueTo) {
    this.rootView = rootView;
    this.headerTextFrom = headerTextFrom;
    this.headerTextTo = headerTextTo;
    this.headerTextUnitFrom = headerTextUnitFrom;
    this.headerTextUnitTo = headerTextUnitTo;
    this.headerValueFrom = headerValueFrom;
    this.headerValueTo = headerValueTo;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the table's own layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.header_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderConversionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // If several ids are absent, only the first of them in this sequence is named; for example,
      // missing header_text_to and header_value_to reports header_text_to.
      id = R.id.header_text_from;
      TextView headerTextFrom = rootView.findViewById(id);
      if (headerTextFrom == null) {
        break missingId;
      }

      id = R.id.header_text_to;
      TextView headerTextTo = rootView.findViewById(id);
      if (headerTextTo == null) {
        break missingId;
      }

      id = R.id.header_text_unit_from;
      TextView headerTextUnitFrom = rootView.findViewById(id);
      if (headerTextUnitFrom == null) {
        break missingId;
      }

      id = R.id.header_text_unit_to;
      TextView headerTextUnitTo = rootView.findViewById(id);
      if (headerTextUnitTo == null) {
        break missingId;
      }

      id = R.id.header_value_from;
      // The two value fields must be EditText views; a plain TextView with this id throws
      // ClassCastException on assignment.
      EditText headerValueFrom = rootView.findViewById(id);
      if (headerValueFrom == null) {
        break missingId;
      }

      id = R.id.header_value_to;
      EditText headerValueTo = rootView.findViewById(id);
      if (headerValueTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a TableLayout, which also applies to
      // the view passed in by FragmentConversionBinding.
      return new HeaderConversionBinding((TableLayout) rootView, headerTextFrom, headerTextTo,
          headerTextUnitFrom, headerTextUnitTo, headerValueFrom, headerValueTo);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
