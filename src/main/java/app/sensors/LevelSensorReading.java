/*
 * Works out how the device is held from the largest of the three gravity axes. It then judges
 * whether the device is level by checking only the tilts that matter for that hold against a
 * tolerance. Callers get a constant from of, then call isLevel on it.
 */
package app.sensors;

/**
 * How the device is held, which decides the tilt that must be zero for it to be level.
 */
public enum LevelSensorReading {
    /** Lying on its back or face: both tilts count. */
    FLAT,
    /** Standing on its short edge: the tilt towards the right edge counts. */
    PORTRAIT,
    /** Standing on its long edge: the tilt towards the top edge counts. */
    LANDSCAPE;

    /**
     * Ties go to FLAT first, then to PORTRAIT. Example: (1, 9, 2) has the largest magnitude on y,
     * so it gives PORTRAIT.
     */
    static LevelSensorReading of(float ax, float ay, float az) {
        if (Math.abs(az) >= Math.abs(ax) && Math.abs(az) >= Math.abs(ay)) {
            return FLAT;
        }
        return Math.abs(ay) >= Math.abs(ax) ? PORTRAIT : LANDSCAPE;
    }

    public boolean isLevel(float x, float y, float z, float tolerance) {
        switch (this) {
            case FLAT:
                return Math.abs(x) <= tolerance && Math.abs(y) <= tolerance;
            case PORTRAIT:
                return Math.abs(x) <= tolerance;
            default:
                return Math.abs(y) <= tolerance;
        }
    }
}
