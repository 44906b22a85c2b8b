// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour sets for data sets. */
public final class ColorTemplate {
    /** Soft pastel colours. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(186, 230, 150), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
            Color.rgb(150, 220, 245), Color.rgb(245, 160, 170)
    };

    private ColorTemplate() {
    }
}
