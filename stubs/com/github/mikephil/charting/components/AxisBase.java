// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** An axis: its line, limit lines and an optional fixed minimum. */
public abstract class AxisBase extends ComponentBase {
    protected int axisLineColor = Color.GRAY;
    protected Float axisMinimum;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    // This stand-in draws no grid lines, labels or label steps, and its axis lines are a hairline
    // wide: these calls change nothing.
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setGridLineWidth(float width) {
    }

    public void setLabelCount(int count) {
    }

    public void setAxisLineWidth(float width) {
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public int getAxisLineColorValue() {
        return axisLineColor;
    }

    /** The fixed minimum, or the given value when none is set. */
    public float getAxisMinimumOr(float dataMinimum) {
        return axisMinimum != null ? axisMinimum : dataMinimum;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /** Limit lines are always drawn before, so behind, the data here. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
