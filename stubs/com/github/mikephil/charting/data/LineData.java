// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart, with the bounds of all their points. */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();
    private float xMin, xMax, yMin, yMax;

    public void addDataSet(ILineDataSet set) {
        // A null set is added here and fails on the next bounds pass, whereas the library ignores
        // it.
        dataSets.add(set);
        notifyDataChanged();
    }

    /** The set at that index, or null when there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void addEntry(Entry entry, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null && set.addEntry(entry)) include(entry, getEntryCount() == 1);
    }

    public void clearValues() {
        dataSets.clear();
        notifyDataChanged();
    }

    /** Computes the bounds again from every point. */
    public void notifyDataChanged() {
        boolean first = true;
        // Empty data leaves every bound at 0 here, whereas the library starts from plus or minus
        // Float.MAX_VALUE.
        xMin = xMax = yMin = yMax = 0;
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                include(set.getEntryForIndex(i), first);
                first = false;
            }
        }
    }

    private void include(Entry e, boolean first) {
        xMin = first ? e.getX() : Math.min(xMin, e.getX());
        xMax = first ? e.getX() : Math.max(xMax, e.getX());
        yMin = first ? e.getY() : Math.min(yMin, e.getY());
        yMax = first ? e.getY() : Math.max(yMax, e.getY());
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    /** No values are written at the points here, so this changes nothing. */
    public void setValueTextColor(int color) {
    }
}
