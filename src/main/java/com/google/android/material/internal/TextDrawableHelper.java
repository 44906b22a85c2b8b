/*
 * Keeps one TextPaint set up from a TextAppearance and caches the measured text width behind a
 * dirty flag. setTextAppearance and the font callback set the flag and tell the weakly held
 * delegate to measure again. getTextWidth recomputes only when the flag is set. setTextAppearance
 * must come before updateTextPaintDrawState.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

/** Calculates text widths using given text appearance. */
public class TextDrawableHelper {

  /** Delegate that is notified of font changes and provides the drawable state. */
  public interface TextDrawableDelegate {

    /** Called when a font retrieval attempt has finished. */
    void onTextSizeChange();

    /** Gets the current state of the object. */
    int[] getState();

    /** Called when a state changes. */
    boolean onStateChange(int[] state);
  }

  /**
   * Shared paint used for every width measurement; text appearances are applied into it, so a
   * width measured before a change no longer matches it.
   */
  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Passed into every appearance update, so font loads that finish later come back to this helper.
   */
  private final TextAppearanceFontCallback fontCallback =
      new TextAppearanceFontCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
          // A failed font retrieval still marks the width dirty and notifies, so a fallback
          // typeface is measured again.
          TextDrawableHelper.this.textWidthDirty = true;
          TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
          if (delegate != null) {
            delegate.onTextSizeChange();
          }
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
          // A synchronously resolved font arrives while setTextAppearance is still running, and it marks the width
          // dirty and notifies on its own afterwards.
          if (fontResolvedSynchronously) {
            return;
          }

          TextDrawableHelper.this.textWidthDirty = true;
          TextDrawableDelegate delegate = TextDrawableHelper.this.delegate.get();
          if (delegate != null) {
            delegate.onTextSizeChange();
          }
        }
      };

  private float textWidth;
  /**
   * Starts dirty, so the first getTextWidth measures.
   */
  private boolean textWidthDirty = true;

  /**
   * Held weakly so this measurer does not keep the delegate alive; every read checks for null.
   */
  private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);
  private TextAppearance textAppearance;

  /**
   * The delegate may be null; it is wrapped weakly, just as in any later setDelegate.
   */
  public TextDrawableHelper(@Nullable TextDrawableDelegate delegate) {
    setDelegate(delegate);
  }

  @Nullable
  public TextAppearance getTextAppearance() {
    return textAppearance;
  }

  /**
   * The paint is returned directly, and changes made through it do not mark the width dirty.
   */
  public TextPaint getTextPaint() {
    return textPaint;
  }

  /** Returns the width of given text using specified text appearance. */
  public float getTextWidth(String text) {
    // The cached width is returned for any text until the dirty flag is set again, so a caller
    // changing the text must call setTextWidthDirty(true) first.
    if (!textWidthDirty) {
      return textWidth;
    }

    textWidth = calculateTextWidth(text);
    textWidthDirty = false;
    return textWidth;
  }

  /**
   * Replacing the delegate does not notify it; the old one simply stops receiving callbacks.
   */
  public void setDelegate(@Nullable TextDrawableDelegate delegate) {
    this.delegate = new WeakReference<>(delegate);
  }

  /**
   * Applies given text appearance.
   *
   * @param textAppearance text appearance
   */
  public void setTextAppearance(@Nullable TextAppearance textAppearance, Context context) {
    // Passing the same appearance instance again does nothing. Passing null keeps the paint's
    // previous settings but still notifies the delegate.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;
      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, textPaint, fontCallback);
        TextDrawableDelegate delegate = this.delegate.get();
        if (delegate != null) {
          // Set between the two calls so the second one applies state-dependent values against the
          // delegate's current drawable state.
          textPaint.drawableState = delegate.getState();
        }
        textAppearance.updateDrawState(context, textPaint, fontCallback);
        // The flag is set after both updates, so the next getTextWidth measures with the new
        // paint.
        textWidthDirty = true;
      }

      TextDrawableDelegate delegate = this.delegate.get();
      if (delegate != null) {
        delegate.onTextSizeChange();
        delegate.onStateChange(delegate.getState());
      }
    }
  }

  /**
   * Set to true after changing the text or the paint outside setTextAppearance; setting false
   * makes the next getTextWidth return the cached value.
   */
  public void setTextWidthDirty(boolean textWidthDirty) {
    this.textWidthDirty = textWidthDirty;
  }

  public void updateTextPaintDrawState(Context context) {
    // Requires an appearance applied through setTextAppearance; with none, textAppearance is null and this throws.
    textAppearance.updateDrawState(context, textPaint, fontCallback);
  }

  private float calculateTextWidth(CharSequence text) {
    // Null text measures as 0.
    return text == null ? 0 : textPaint.measureText(text, 0, text.length());
  }
}
