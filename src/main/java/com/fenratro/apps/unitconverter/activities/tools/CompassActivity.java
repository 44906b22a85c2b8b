package com.fenratro.apps.unitconverter.activities.tools;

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

import app.resources.BaseActivity;

import app.ads.AdBanner;

/**
 * Shows the heading in degrees and turns the compass image the opposite way, so its north mark
 * keeps pointing north as the device turns.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {
    private SensorManager sensorManager;

    private ImageView compassImage;
    /**
     * Rotation the image was left at by the last animation. Each new animation starts here so the
     * image does not snap back to 0 between readings.
     */
    private float currentAzimuth = 0f;
    TextView headingText;

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // no op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            setToolbarTitle(R.string.compass);
            compassImage = findViewById(R.id.ivCompass);
// TextView that will tell the user what degree is he heading
            headingText = findViewById(R.id.tvHeading);

// initialize your android device sensor capabilities
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // Without an orientation sensor no heading ever comes.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
                headingText.setText(getString(R.string.hardware_not_supported));
            }

            AdBanner.initialize(this);
            AdBanner.load(this, getString(R.string.admob_banner_compass));
        } catch (Exception e) {
            e.printStackTrace();
            headingText.setText(getString(R.string.hardware_not_supported));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // for the system's orientation sensor registered listeners
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // for the system's orientation sensor registered listeners
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // get the angle around the z-axis rotated
        float degree = Math.round(event.values[0]);

        headingText.setText(Float.toString(degree) + " " + getString(R.string.degrees_from_north));

        // create a rotation animation (reverse turn degree degrees)
        RotateAnimation rotateAnimation = new RotateAnimation(
                currentAzimuth,
                -degree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // how long the animation will take place
        rotateAnimation.setDuration(210);

        // keep the final rotation once the animation ends
        rotateAnimation.setFillAfter(true);

        // Start the animation
        compassImage.startAnimation(rotateAnimation);
        // Stored negated to match the animation's end angle, e.g. heading 90 leaves the image at
        // -90.
        currentAzimuth = -degree;
    }
}
