/*
 * Shows the device heading by reading the orientation sensor and turning a compass image to match.
 * The listener is registered in onResume and removed in onPause, so readings arrive only while the
 * screen is in the foreground. Each reading rounds the azimuth, prints it, and animates the image
 * from its last angle to the negative of the new heading; currentRotation carries that angle from
 * one reading to the next.
 */
package com.fenratro.android.unitconverter.activities.tools;

import app.resources.BaseActivity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenratro.android.unitconverter.R;

import app.ads.AdBanner;

public class CompassActivity extends BaseActivity implements SensorEventListener {

    /**
     * Angle in degrees the image was last turned to; the start angle of the next animation.
     */
    private float currentRotation = 0f;
    private ImageView compassImage;
    private SensorManager sensorManager;
    TextView headingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            setToolbarTitle(R.string.compass);

            compassImage = findViewById(R.id.ivCompass);
            headingText = findViewById(R.id.tvHeading);
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            // Without an orientation sensor no heading ever comes.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
                headingText.setText(getString(R.string.hardware_not_supported));
            }

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_compass));
        } catch (Exception e) {
            e.printStackTrace();
            // The same message is shown for any setup failure, not only a missing sensor.
            headingText.setText(getString(R.string.hardware_not_supported));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops sensor delivery while paused; sensorManager is set in onCreate before this can
        // run.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //noinspection deprecation
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees; after rounding, Float.toString prints whole degrees
        // with one decimal, such as "87.0".
        float degree = Math.round(event.values[0]);

        // Set the headings
        headingText.setText(Float.toString(degree) + " " + getString(R.string.degrees_from_north));

        // Create a rotation animation (reverse turn degree degrees)
        float rotateDegree = -degree;
        // Pivot is the image centre. Turning by minus the heading keeps the drawing's north on
        // real north: a heading of 90 turns the image to -90.
        RotateAnimation ra = new RotateAnimation(currentRotation, rotateDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // Set how long the animation will last
        ra.setDuration(210);
        // Keeps the final angle after the animation ends instead of snapping back to the drawn
        // orientation.
        ra.setFillAfter(true);

        // Start the animation
        compassImage.startAnimation(ra);
        // Saved so the next animation starts where this one stopped and the needle does not jump.
        currentRotation = rotateDegree;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
