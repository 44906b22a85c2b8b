/*
 * Shows the device heading from the orientation sensor, both as text and by turning a compass
 * image. onCreate finds the views and the sensor manager. onResume registers for sensor events and
 * onPause unregisters, so readings arrive only while the screen is in front. Each reading updates
 * the text and animates the image from the previous rotation to the new one.
 */
package com.fenratro.apps.unitconverter.activities;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.BaseActivity;
import com.fenratro.apps.unitconverter.R;
import app.ads.AdBanner;

public class CompassActivity extends BaseActivity implements
        SensorEventListener {
    private SensorManager mSensorManager;
    private ImageView image;
    /**
     * Rotation the image was last animated to; the next animation starts from it. It begins at 0
     * to match an unrotated image.
     */
    private float currentDegree = 0f;
    TextView tvHeading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setToolbarTitle(R.string.compass);

            image = findViewById(R.id.ivCompass);
            tvHeading = findViewById(R.id.tvHeading);
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Without an orientation sensor no heading ever comes.
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
                tvHeading.setText(getString(R.string.hardware_not_supported));
            }

            AdBanner.initialize(CompassActivity.this);
            AdBanner.load(CompassActivity.this, getString(R.string.admob_banner_compass));

        } catch (Exception e) {
            e.printStackTrace();
            tvHeading.setText(getString(R.string.hardware_not_supported));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_GAME asks for frequent updates, and each one starts a new animation.
        mSensorManager.registerListener(CompassActivity.this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] is the azimuth in degrees. It is rounded to a whole degree, so 123.6 becomes
        // 124.0 and the text reads "124.0" followed by the label.
        float degree = Math.round(event.values[0]);
        // The image turns the opposite way to the heading: at a heading of 90 it is rotated by
        // -90, so its north mark stays on north.
        float imageRotation = -degree;

        tvHeading.setText(Float.toString(degree) + " " + getString(R.string.degrees_from_north));

        // Rotate the compass image around its centre towards the new heading
        RotateAnimation rotateAnimation = new RotateAnimation(currentDegree, imageRotation,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(210);
        // Fill-after keeps the image at the end angle; without it, the view snaps back to its
        // unrotated state when each animation ends.
        rotateAnimation.setFillAfter(true);

        currentDegree = imageRotation;

        image.startAnimation(rotateAnimation);
    }

}
