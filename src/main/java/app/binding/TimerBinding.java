/*
 * Binds the timer layout: a RelativeLayout root with the included ad banner, two buttons, a card
 * view, two edit texts, a linear layout and a text view, each exposed as a final typed field.
 * Callers either call inflate, which builds the tree detached, optionally adds it to the parent
 * and then binds it, or call bind directly on an existing tree. bind resolves the eight ids in
 * declaration order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. The root is cast only once all of them are found.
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
import androidx.cardview.widget.CardView;

import com.fenratro.android.unitconverter.R;

import androidx.viewbinding.ViewBindings;

public final class TimerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the banner's own binding, built from the view under R.id.adsLayout, rather than that
   * view.
   */
  @NonNull
  public final AdsBannerBinding adsLayout;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cvSetTimer;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final EditText etSeconds;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTimerView;

  /**
   * Private, so only bind creates instances, and it does so after every argument has passed its
   * null check. The argument order here must match the call at the end of bind.
   */
  private TimerBinding(@NonNull RelativeLayout rootView, @NonNull AdsBannerBinding adsLayout,
      @NonNull Button btnSet, @NonNull Button btnStart, @NonNull CardView cvSetTimer,
      @NonNull EditText etMinutes, @NonNull EditText etSeconds, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvTimerView) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.btnSet = btnSet;
    this.btnStart = btnStart;
    this.cvSetTimer = cvSetTimer;
    this.etMinutes = etMinutes;
    this.etSeconds = etSeconds;
    this.linearLayout = linearLayout;
    this.tvTimerView = tvTimerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself. The addView below does that, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.adsLayout;
      View adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }
      // The nested bind runs before btnSet is looked up, so a banner missing one of its children
      // throws with that child's id, and the timer's own views go unchecked.
      AdsBannerBinding binding_adsLayout = AdsBannerBinding.bind(adsLayout);

      id = R.id.btnSet;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cvSetTimer;
      // A view of another class under this id throws ClassCastException from the assignment instead of
      // the missing-view error.
      CardView cvSetTimer = ViewBindings.findChildViewById(rootView, id);
      if (cvSetTimer == null) {
        break missingId;
      }

      // Worked case: with etMinutes and etSeconds both missing, id is R.id.etMinutes when the
      // block is left, so only etMinutes appears in the message.
      id = R.id.etMinutes;
      EditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.etSeconds;
      EditText etSeconds = ViewBindings.findChildViewById(rootView, id);
      if (etSeconds == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvTimerView;
      TextView tvTimerView = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerView == null) {
        break missingId;
      }

      // The root is cast after all eight lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      return new TimerBinding((RelativeLayout) rootView, binding_adsLayout, btnSet, btnStart,
          cvSetTimer, etMinutes, etSeconds, linearLayout, tvTimerView);
    }
    // The resource name has the package:type/entry form, so the message shows the id's name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
