/*
 * A touch sets the angle and redraws. The content description holds the formatted angle and is
 * drawn as the label, so spoken and shown text match. The centre of the base sits at mid-width and
 * three quarters down. The radius lets the half circle fit both the width and the space above that
 * point.
 */
package com.fenratro.android.unitconverter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenratro.android.unitconverter.R;
import com.google.android.material.color.MaterialColors;

/**
 * An on-screen protractor: a half circle marked every 10 degrees whose base line is 0, and an
 * arm that follows the finger from the centre of the base. The arm's angle is written above the
 * centre.
 */
public class ProtractorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /**
     * Starts upright at 90 until the first touch.
     */
    private float angle = 90;

    public ProtractorView(Context context) {
        this(context, null);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentDescription(context.getString(R.string.protractor_angle, angle));
    }

    private float centreX() {
        return getWidth() / 2f;
    }

    private float centreY() {
        return getHeight() * 0.75f;
    }

    private float radius() {
        return Math.min(getWidth() / 2f, getHeight() * 0.75f) * 0.9f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Angle from the base line, counter-clockwise, kept within the half circle.
        double degrees = Math.toDegrees(Math.atan2(centreY() - event.getY(), event.getX() - centreX()));
        // Touches below the base on the left (atan2 below -90) snap to 180, and those on the right
        // clamp to 0. Example: a point equally far left and up gives 135.
        angle = (float) Math.max(0, Math.min(180, degrees < -90 ? 180 : degrees));
        setContentDescription(getContext().getString(R.string.protractor_angle, angle));
        invalidate();
        // Returning true keeps the rest of the gesture coming here, so dragging moves the arm.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centreX(), cy = centreY(), r = radius();
        paint.setColor(MaterialColors.getColor(this, android.R.attr.colorForeground));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        arc.set(cx - r, cy - r, cx + r, cy + r);
        // A start of 180 and a sweep of 180 draw the upper half; useCenter closes it along the
        // base line.
        canvas.drawArc(arc, 180, 180, true, paint);
        for (int mark = 0; mark <= 180; mark += 10) {
            double rad = Math.toRadians(mark);
            // Every third mark, each 30 degrees, is drawn longer.
            float inner = mark % 30 == 0 ? r * 0.88f : r * 0.94f;
            // Screen y grows downwards, so the sine is subtracted to put positive angles above the
            // base.
            canvas.drawLine(cx + (float) Math.cos(rad) * inner, cy - (float) Math.sin(rad) * inner,
                    cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r, paint);
        }
        double rad = Math.toRadians(angle);
        paint.setColor(Color.RED);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(getContentDescription()), cx, cy - r / 3, paint);
    }
}
