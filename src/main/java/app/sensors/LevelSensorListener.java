/*
 * The callback side of LevelSensorManager. Readings come from the manager's onSensorChanged, and
 * the two calibration callbacks report the results of saveCalibration and resetCalibration.
 */
package app.sensors;

/**
 * Receives the level's readings and the outcome of saving or resetting its calibration.
 */
public interface LevelSensorListener {

    /**
     * resetCalibration always reports true here.
     */
    void onCalibrationRestored(boolean success);

    void onCalibrationSaved(boolean success);

    /**
     * x is the tilt towards the right edge, y towards the top edge and z the turn in the screen's
     * plane, all in degrees with the calibration taken off.
     */
    void onSensorChanged(LevelSensorReading reading, float x, float y, float z);
}
