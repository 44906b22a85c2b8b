// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.components;

/** The chart's description text; this project only switches it off. */
public class Description extends ComponentBase {
}
