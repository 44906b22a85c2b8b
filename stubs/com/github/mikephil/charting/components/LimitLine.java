// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A red horizontal line across the chart at a value of the y axis, labelled at its right end. */
public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_TOP }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Stored unclamped here, whereas the library clamps it to 0.2 to 12.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Always red here, whereas the library's line colour can be set.
     */
    public int getLineColor() {
        return Color.RED;
    }

    /** The label always sits above the line at its right end. */
    public void setLabelPosition(LimitLabelPosition position) {
    }
}
