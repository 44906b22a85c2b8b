/*
 * Callers push each reading through onOrientationChanged. It stores the hold and two tilt angles,
 * writes them into the content description and requests a redraw. onDraw then draws from that
 * stored state and reuses the description as the on-screen text. Nothing is drawn until the first
 * reading.
 */
package com.fenratro.android.unitconverter.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenratro.android.unitconverter.R;
import com.google.android.material.color.MaterialColors;

import app.sensors.LevelSensorReading;

/**
 * Draws the bubble level: a round vial when the device lies flat, a tube along the lower edge
 * when it stands, with the bubble moved towards the raised side, and the tilt angles as text.
 */
public class LevelView extends View {

    /** Tilt in degrees at which the bubble reaches the end of its vial. */
    private static final float MAX_ANGLE = 15f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LevelSensorReading reading;
    private float angleX;
    private float angleY;

    public LevelView(Context context) {
        super(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onOrientationChanged(LevelSensorReading reading, float x, float y, float z) {
        this.reading = reading;
        angleX = x;
        angleY = y;
        setContentDescription(getContext().getString(R.string.level_angles, x, y));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (reading == null) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The vial takes 80% of the smaller half-dimension and the bubble a sixth of that. The
        // bubble's centre moves at most vial - bubble, so the bubble stays inside.
        float vial = Math.min(cx, cy) * 0.8f, bubble = vial / 6;
        // Example: an angleX of 7.5 gives 0.5, halfway to the edge. y is negated because screen y
        // grows downwards.
        float dx = clamp(angleX) * (vial - bubble), dy = -clamp(angleY) * (vial - bubble);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GRAY);
        if (reading == LevelSensorReading.FLAT) {
            canvas.drawCircle(cx, cy, vial, paint);
        } else {
            canvas.drawRect(cx - vial, cy - bubble * 1.5f, cx + vial, cy + bubble * 1.5f, paint);
            // A standing device shows one tilt along the tube.
            dx = reading == LevelSensorReading.PORTRAIT ? dx : -dy;
            // dy is cleared so the bubble stays on the tube's axis. dx holds the one tilt that
            // counts; for LANDSCAPE, -dy undoes the earlier negation of the y tilt.
            dy = 0;
        }
        // This fixed ring marks the centre where a level bubble sits.
        canvas.drawCircle(cx, cy, bubble * 1.2f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
        paint.setColor(MaterialColors.getColor(this, android.R.attr.colorForeground));
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(getContentDescription()), cx, cy + vial + paint.getTextSize() * 1.5f, paint);
    }

    private static float clamp(float angle) {
        // Tilts past plus or minus MAX_ANGLE pin the bubble at the end: 30 gives 1 and -20 gives
        // -1.
        return Math.max(-1, Math.min(1, angle / MAX_ANGLE));
    }
}
