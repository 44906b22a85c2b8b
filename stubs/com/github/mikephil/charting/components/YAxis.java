// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
