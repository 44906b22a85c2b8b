/*
 * A text view that applies a line height taken from its text appearance, both at construction and
 * whenever setTextAppearance is called. The constructor first wraps the context with any Material
 * theme overlay. applyStyleAttrs then proceeds only if the theme flag
 * textAppearanceLineHeightEnabled is true, or unset. It skips the appearance when the view's own
 * attributes or style already give a line height, and otherwise reads the appearance's line
 * height. Every dimension read goes through getFirstValidDimension, which prefers
 * android:lineHeight over the library's lineHeight.
 */
package widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class LineHeightTextView extends AppCompatTextView {
  /**
   * Used for inflation from layout XML, with the platform textViewStyle as the default style
   * attribute.
   */
  public LineHeightTextView(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, android.R.attr.textViewStyle);
  }

  public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    // The context is wrapped before super runs, so getContext() returns the overlaid context and
    // applyStyleAttrs reads its theme.
    super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
    // defStyleRes is 0 here, matching the value passed to the overlay wrap.
    applyStyleAttrs(attributeSet, defStyleAttr, 0);
  }

  private void applyLineHeight(Resources.Theme theme, int textAppearanceResId) {
    int dimensionPixelSize;
    TypedArray attributes =
            theme.obtainStyledAttributes(textAppearanceResId, R.styleable.MaterialTextAppearance);
    // The appearance style is read as MaterialTextAppearance, and the framework attribute is tried
    // before the library one.
    dimensionPixelSize = getFirstValidDimension(getContext(), attributes,
            R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
    attributes.recycle();
    // A result of -1 means the appearance defines neither attribute, so the current line height is
    // left as it is.
    if (dimensionPixelSize >= 0) {
      setLineHeight(dimensionPixelSize);
    }
  }

  private static boolean isLineHeightEnabled(Context context) {
    // Falls back to true when the theme does not define the flag.
    return MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);
  }

  private static int getTextAppearanceResId(Resources.Theme theme, AttributeSet attributeSet,
                                            int defStyleAttr, int defStyleRes) {
    TypedArray attributes =
            theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    // Returns -1 when no textAppearance is given; applyStyleAttrs tests for that value before
    // using the id.
    int resourceId = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
    attributes.recycle();
    return resourceId;
  }

  private void applyStyleAttrs(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    Context context = getContext();
    // When the theme flag is false, construction applies no line height from the appearance.
    if (isLineHeightEnabled(context)) {
      Resources.Theme theme = context.getTheme();
      // A line height set on the view itself wins over the one from its text appearance.
      if (!hasLineHeightAttrs(context, theme, attributeSet, defStyleAttr, defStyleRes)) {
        int textAppearanceResId = getTextAppearanceResId(theme, attributeSet, defStyleAttr, defStyleRes);
        if (textAppearanceResId != -1) {
          applyLineHeight(theme, textAppearanceResId);
        }
      }
    }
  }

  // Returns the first non-negative dimension found at the given indices, or -1.
  private static int getFirstValidDimension(Context context, TypedArray typedArray,
                                            int... indices) {
    int dimension = -1;
    // The loop stops at the first index that yields a non-negative size. For example, with
    // android:lineHeight unset and lineHeight set to 20dp on a 3x screen, the first pass gives -1,
    // the second gives 60, and 60 is returned.
    for (int index = 0; index < indices.length && dimension < 0; index++) {
      dimension = MaterialResources.getDimensionPixelSize(context, typedArray, indices[index], -1);
    }
    return dimension;
  }

  private static boolean hasLineHeightAttrs(Context context, Resources.Theme theme,
                                            AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray attributes =
            theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
    int firstValidDimension =
            getFirstValidDimension(context, attributes, R.styleable.MaterialTextView_android_lineHeight,
                    R.styleable.MaterialTextView_lineHeight);
    attributes.recycle();
    // Any line height on the view itself, in XML or through its default style, counts here and
    // blocks the appearance's value.
    return firstValidDimension != -1;
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    if (isLineHeightEnabled(context)) {
      // Runs after super, so a line height defined by the new appearance overrides the current
      // one. The view-level check made at construction is not repeated here.
      applyLineHeight(context.getTheme(), resId);
    }
  }
}
