/*
 * Listens to the accelerometer and turns each reading into three angles. It keeps the latest raw
 * angles for calibration and reports them to the current listener minus the calibration stored in
 * the preferences. startListening registers, stopListening unregisters, and a non-null listener
 * doubles as the listening flag. Calibration writes three floats that every later reading
 * subtracts, so a save or reset takes effect at the next reading.
 */
package app.sensors;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.unitconverter.util.PrefsHelper;

import com.fenratro.android.unitconverter.activities.tools.LevelActivity;

/**
 * Turns the accelerometer's readings into the level's tilt angles. The calibration is the tilt
 * read when the user saved it; it is kept in the preferences and taken off every reading.
 */
public class LevelSensorManager implements SensorEventListener {

    /** Degrees either way that still count as level. */
    private static final float TOLERANCE = 0.5f;

    /**
     * The application context, used for the calibration preferences.
     */
    private final Context context;
    private final SensorManager sensorManager;
    /**
     * Null on a device without an accelerometer, which is why isSupported is checked first.
     */
    private final Sensor sensor;
    private LevelSensorListener listener;
    /**
     * Raw angles of the latest reading, before calibration; null until the first reading arrives.
     */
    private float[] lastAngles;

    private LevelSensorManager(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /** For the level screen that is showing: either version's LevelActivity. */
    public static LevelSensorManager create() {
        // Takes the first LevelActivity's running screen, or the other LevelActivity's when the
        // first has none or is destroyed; one of them must be showing, or activity is null here.
        Activity activity = LevelActivity.getInstance();
        if (activity == null || activity.isDestroyed()) {
            activity = com.fenratro.apps.unitconverter.activities.tools.LevelActivity.getInstance();
        }
        // Keeps the application context rather than the activity, so the manager can outlive the
        // screen.
        return new LevelSensorManager(activity.getApplicationContext());
    }

    public boolean isSupported() {
        return sensor != null;
    }

    public boolean isListening() {
        return listener != null;
    }

    public void startListening(LevelSensorListener listener) {
        this.listener = listener;
        // Readings arrive at the UI rate and go to the listener set just before.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stopListening() {
        // Unregisters from every sensor, then clears the listener so isListening turns false.
        sensorManager.unregisterListener(this);
        listener = null;
    }

    public float getTolerance() {
        return TOLERANCE;
    }

    /** Takes the last reading as level from now on; fails before any reading came. */
    public void saveCalibration() {
        // Example: saving a raw reading of 2, -1 and 90 degrees makes that same reading report 0,
        // 0 and 0 afterwards.
        boolean saved = lastAngles != null;
        if (saved) {
            PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_X", lastAngles[0]);
            PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_Y", lastAngles[1]);
            PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_Z", lastAngles[2]);
        }
        if (listener != null) {
            listener.onCalibrationSaved(saved);
        }
    }

    /** Back to the sensor's own zero. */
    public void resetCalibration() {
        // Zero is also the default read in onSensorChanged, so a reset works like never having
        // calibrated.
        PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_X", 0);
        PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_Y", 0);
        PrefsHelper.putFloat(context, "LEVEL_CALIBRATION_Z", 0);
        if (listener != null) {
            listener.onCalibrationRestored(true);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The three values are acceleration along the device's x, y and z axes, in m/s².
        float ax = event.values[0], ay = event.values[1], az = event.values[2];
        // x and y are each axis's tilt against the plane of the other two, and z is atan2(ax, ay),
        // the turn about the screen's normal. Example: flat on its back, about (0, 0, 9.81) gives
        // 0, 0 and 0; upright in portrait, about (0, 9.81, 0) gives 0, 90 and 0.
        lastAngles = new float[]{
                (float) Math.toDegrees(Math.atan2(ax, Math.hypot(ay, az))),
                (float) Math.toDegrees(Math.atan2(ay, Math.hypot(ax, az))),
                (float) Math.toDegrees(Math.atan2(ax, ay))};
        if (listener != null) {
            // The calibration is read from the preferences on every reading, so a save or reset
            // applies from the next event.
            listener.onSensorChanged(LevelSensorReading.of(ax, ay, az),
                    lastAngles[0] - PrefsHelper.getFloat(context, "LEVEL_CALIBRATION_X", 0),
                    lastAngles[1] - PrefsHelper.getFloat(context, "LEVEL_CALIBRATION_Y", 0),
                    lastAngles[2] - PrefsHelper.getFloat(context, "LEVEL_CALIBRATION_Z", 0));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
