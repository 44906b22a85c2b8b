// Stand-in for the MPAndroidChart library (not on Maven Central): written from this project's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws its data sets as lines over the x range in view, scaled between the left axis's minimum
 * (or the lowest value) and the highest value or limit line, with the left and x axis lines, the
 * left axis's limit lines and the legend's label. The right axis is kept for its callers, not
 * drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    /**
     * Kept for callers but never drawn here, while the library draws the description text in a
     * corner by default.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private float visibleXRange;
    private float viewLeftX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clearValues() {
        if (data != null) data.clearValues();
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRange = range;
    }

    /** Puts the left edge of the view at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        viewLeftX = x;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    // This stand-in takes no touches (no dragging or zooming) and draws no grid background: these
    // calls change nothing.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /** The lowest x in view. */
    private float getLowestVisibleX() {
        if (data == null) return 0;
        if (visibleXRange <= 0 || data.getXMax() - data.getXMin() <= visibleXRange) return data.getXMin();
        return Math.max(data.getXMin(), Math.min(viewLeftX, data.getXMax() - visibleXRange));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = 8 * getResources().getDisplayMetrics().density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        // With no data nothing is drawn here, where the library shows its no-data text.
        if (data == null || right <= left || bottom <= top) return;
        float xLow = getLowestVisibleX();
        float xHigh = visibleXRange > 0 ? Math.min(data.getXMax(), xLow + visibleXRange) : data.getXMax();
        // The y range runs exactly from the data's or the fixed minimum to the highest value or
        // limit, without the library's default ten percent spacing above and below.
        float yLow = axisLeft.getAxisMinimumOr(data.getYMin());
        float yHigh = data.getYMax();
        for (LimitLine line : axisLeft.getLimitLines()) yHigh = Math.max(yHigh, line.getLimit());
        if (yHigh <= yLow) yHigh = yLow + 1;
        if (xHigh <= xLow) xHigh = xLow + 1;
        float xScale = (right - left) / (xHigh - xLow), yScale = (bottom - top) / (yHigh - yLow);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColorValue());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setColor(xAxis.getAxisLineColorValue());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? top : bottom;
            canvas.drawLine(left, y, right, y, paint);
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - (line.getLimit() - yLow) * yScale;
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(left, y, right, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(line.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(line.getLabel(), right - paint.measureText(line.getLabel()), y - 2, paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean started = false;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < xLow || e.getX() > xHigh) continue;
                float x = left + (e.getX() - xLow) * xScale, y = bottom - (e.getY() - yLow) * yScale;
                if (started) path.lineTo(x, y); else path.moveTo(x, y);
                started = true;
                if (set.isDrawCirclesEnabled()) {
                    // Circles take the line's colour and stroke, with the radius as raw pixels,
                    // where the library fills them in the set's circle colour and sizes them in
                    // dp.
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (legend.isEnabled() && legend.getForm() != Legend.LegendForm.NONE && !data.getDataSets().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            paint.setTextSize(legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            // Only the first data set's label is written, with no form shape, where the library
            // shows one entry per data set.
            canvas.drawText(String.valueOf(data.getDataSets().get(0).getLabel()), left + pad, bottom - pad, paint);
        }
    }
}
