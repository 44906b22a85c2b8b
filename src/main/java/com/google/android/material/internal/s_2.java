package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/** Calculates text widths using given text appearance. */
public class s_2 {

  /** Delegate that is notified of font changes and provides the drawable state. */
  public interface b_2 {

    /** Called when a font retrieval attempt has finished. */
    void a();

    /** Gets the current state of the object. */
    int[] getState();

    /** Called when a state changes. */
    boolean onStateChange(int[] state);
  }

  /**
   * Shared paint used for every width measurement; text appearances are applied into it, so a
   * width measured before a change no longer matches it.
   */
  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final d5.f_2 b =
      new d5.f_2() {
        @Override
        public void a(int reason) {
          // A failed font retrieval still marks the width dirty and notifies, so a fallback
          // typeface is measured again.
          s_2.this.d = true;
          b_2 delegate = s_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }

        @Override
        public void b(Typeface typeface, boolean fontResolvedSynchronously) {
          // A synchronously resolved font arrives while h is still running, and h marks the width
          // dirty and notifies on its own afterwards.
          if (fontResolvedSynchronously) {
            return;
          }

          s_2.this.d = true;
          b_2 delegate = s_2.this.e.get();
          if (delegate != null) {
            delegate.a();
          }
        }
      };

  private float c;
  private boolean d = true;

  /**
   * Held weakly so this measurer does not keep the delegate alive; every read checks for null.
   */
  private WeakReference<b_2> e = new WeakReference<>(null);
  private d5.d_2 f;

  public s_2(@Nullable b_2 delegate) {
    g(delegate);
  }

  @Nullable
  public d5.d_2 d() {
    return f;
  }

  public TextPaint e() {
    return a;
  }

  /** Returns the width of given text using specified text appearance. */
  public float f(String text) {
    // The cached width is returned for any text until the dirty flag is set again, so a caller
    // changing the text must call i(true) first.
    if (!d) {
      return c;
    }

    c = c(text);
    d = false;
    return c;
  }

  public void g(@Nullable b_2 delegate) {
    this.e = new WeakReference<>(delegate);
  }

  /**
   * Applies given text appearance.
   *
   * @param textAppearance text appearance
   */
  public void h(@Nullable d5.d_2 textAppearance, Context context) {
    // Passing the same appearance instance again does nothing. Passing null keeps the paint's
    // previous settings but still notifies the delegate.
    if (this.f != textAppearance) {
      this.f = textAppearance;
      if (textAppearance != null) {
        textAppearance.o(context, a, b);
        b_2 delegate = this.e.get();
        if (delegate != null) {
          // Set between the two calls so the second one applies state-dependent values against the
          // delegate's current drawable state.
          a.drawableState = delegate.getState();
        }
        textAppearance.n(context, a, b);
        d = true;
      }

      b_2 delegate = this.e.get();
      if (delegate != null) {
        delegate.a();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  public void i(boolean textWidthDirty) {
    this.d = textWidthDirty;
  }

  public void j(Context context) {
    // Requires an appearance applied through h; with none, f is null and this throws.
    f.n(context, a, b);
  }

  private float c(CharSequence text) {
    // Null text measures as 0.
    return text == null ? 0 : a.measureText(text, 0, text.length());
  }
}
