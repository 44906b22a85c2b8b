/*
 * Runs the sensor-driven tool screens (compass, level, protractor, Qibla and text to speech) under
 * Robolectric with simulated sensors, location and speech. install registers a shadow sensor with
 * the application's SensorManager before a screen is built. feed pushes one reading to every
 * registered listener and drains the main looper so that posted UI updates have run before
 * assertions. Several tests loop over same-named activity classes from different packages and
 * expect identical output from each.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import com.fenratro.android.unitconverter.R;
import com.fenratro.android.unitconverter.services.SpeechService;
import com.fenratro.android.unitconverter.views.LevelView;
import com.fenratro.android.unitconverter.views.ProtractorView;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.resources.PreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class SensorToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Every test that needs a sensor calls this before building its activity.
     */
    private Sensor install(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void feed(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
        // Listeners may post their UI work to the main thread, so idling here makes the updated
        // text visible to the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The angle the view's rotation animation ends at. */
    private static float endRotation(View view) {
        Animation animation = view.getAnimation();
        // A width, height and parent size of 100 each are passed only so the animation can resolve
        // its pivot before getTransformation is called.
        animation.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        // The first call at time 0 fixes the start time. The call at 10,000 ms then lands on the
        // end state for any animation shorter than ten seconds.
        animation.getTransformation(0, t);
        animation.getTransformation(10_000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // For a pure rotation, MSCALE_X is cos θ and MSKEW_Y is sin θ, so atan2 returns θ within
        // (−180°, 180°]. That is why a dial turned to 236° reads −124.
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    @Test
    public void compassesShowTheHeadingAndTurnTheDial() {
        //noinspection deprecation
        Sensor orientation = install(Sensor.TYPE_ORIENTATION);
        // A raw Class array is used here, so the elements are unchecked casts to Class<? extends
        // Activity>.
        for (Class<? extends Activity> screen : new Class[]{CompassActivity.class,
                com.fenratro.apps.unitconverter.activities.CompassActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.CompassActivity.class}) {
            Activity compass = Robolectric.buildActivity(screen).setup().get();
            // An azimuth of 123.6 is shown rounded to 124.0. The dial turns by the negative
            // heading, −124°.
            feed(orientation, 123.6f, 0, 0);
            assertEquals("124.0 Degrees from north", text(compass, R.id.tvHeading));
            assertEquals(-124, endRotation(compass.findViewById(R.id.ivCompass)), 0.01);
        }
    }

    @Test
    public void levelShowsTheTiltBeepsWhenLevelAndCalibrates() {
        Sensor accelerometer = install(Sensor.TYPE_ACCELEROMETER);
        // A gravity vector of (g·sin 3°, 0, g·cos 3°) is a flat device tilted 3° about its y axis,
        // so the expected x angle is 3.0° and y is 0.0°.
        float g = SensorManager.GRAVITY_EARTH, s3 = (float) Math.sin(Math.toRadians(3)), c3 = (float) Math.cos(Math.toRadians(3));
        for (Class<? extends Activity> screen : new Class[]{LevelActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.LevelActivity.class}) {
            Activity level = Robolectric.buildActivity(screen).setup().get();
            LevelView view = level.findViewById(R.id.mainLevelView);
            // The private soundPool field is read by reflection, so both level classes must keep
            // that exact field name.
            SoundPool soundPool = ReflectionHelpers.getField(level, "soundPool");

            feed(accelerometer, g * s3, 0, g * c3); // lying flat, tilted 3° to the side
            assertEquals("x: 3.0°, y: 0.0°", view.getContentDescription());
            assertTrue(shadowOf(soundPool).getResourcePlaybacks(R.raw.bip).isEmpty());

            // The positive button saves the current reading as the zero point. The same 3° reading
            // then shows 0.0° and 0.0°, and the beep plays exactly once.
            shadowOf(level).clickMenuItem(R.id.menu_calibrate);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("Calibrate saved", ShadowToast.getTextOfLatestToast());
            feed(accelerometer, g * s3, 0, g * c3);
            assertEquals("x: 0.0°, y: 0.0°", view.getContentDescription());
            assertEquals(1, shadowOf(soundPool).getResourcePlaybacks(R.raw.bip).size());

            // The neutral button brings back the uncalibrated reference. A device standing upright
            // and leaning 3° back reads y: 90° − 3° = 87.0°.
            shadowOf(level).clickMenuItem(R.id.menu_calibrate);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals("Calibrate restored", ShadowToast.getTextOfLatestToast());
            feed(accelerometer, 0, g * c3, -g * s3); // standing upright, leaning back
            assertEquals("x: 0.0°, y: 87.0°", view.getContentDescription());
        }
    }

    @Test
    public void levelWithoutAnAccelerometerSaysSo() {
        // No accelerometer is installed in this test, so the screen finds none.
        Robolectric.buildActivity(LevelActivity.class).setup();
        assertEquals("Orientation not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void protractorMeasuresTheAngleTouched() {
        // visible() attaches the activity to a window, so the protractor is laid out with a real
        // width and height for the touch coordinates.
        Activity protractor = Robolectric.buildActivity(ProtractorActivity.class).setup().visible().get();
        // The protractor is taken as the first child of the layout that holds adsLayout.
        ProtractorView view = (ProtractorView) ((ViewGroup) protractor.findViewById(R.id.adsLayout).getParent()).getChildAt(0);
        // The touches are placed relative to a pivot at half the width and three quarters of the
        // height.
        float cx = view.getWidth() / 2f, cy = view.getHeight() * 0.75f;
        long now = SystemClock.uptimeMillis();
        // The offset (−50, −50√3) is up and to the left of the pivot. With screen y pointing down,
        // atan2(50√3, −50) gives 120°.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx - 50, cy - 50 * (float) Math.sqrt(3), 0));
        assertEquals("120.0°", view.getContentDescription());
        // The offset (+80, −80) is up and to the right of the pivot, which is 45°.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, cx + 80, cy - 80, 0));
        assertEquals("45.0°", view.getContentDescription());
    }

    @Test
    public void levelAnglesAndProtractorScaleReadOnBothThemes() {
        Sensor accelerometer = install(Sensor.TYPE_ACCELEROMETER);
        for (boolean light : new boolean[]{false, true}) {
            // The theme preference is written before each build, so each activity is inflated with
            // the chosen light or dark theme.
            PreferencesProvider.getInstance(app).getPreferences().edit().putBoolean("light_theme", light).commit();
            Activity level = Robolectric.buildActivity(LevelActivity.class).setup().visible().get();
            // A flat reading gives the level something to draw before its colours are sampled.
            feed(accelerometer, 0, 0, SensorManager.GRAVITY_EARTH);
            Activity protractor = Robolectric.buildActivity(ProtractorActivity.class).setup().visible().get();
            for (View view : new View[]{level.findViewById(R.id.mainLevelView),
                    ((ViewGroup) protractor.findViewById(R.id.adsLayout).getParent()).getChildAt(0)}) {
                List<Integer> colours = new ArrayList<>();
                // The Canvas subclass records the paint colour of every drawText and drawArc call
                // and does not draw them. Other drawing still goes to the bitmap.
                view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                    @Override
                    public void drawText(String text, float x, float y, Paint paint) {
                        colours.add(paint.getColor());
                    }

                    @Override
                    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                        colours.add(paint.getColor());
                    }
                });
                int background = MaterialColors.getColor(view, android.R.attr.colorBackground);
                // Without this check, an empty colour list would let the contrast loop pass with
                // nothing tested.
                assertFalse(colours.isEmpty());
                // Every recorded colour must have a contrast ratio above 3:1 against the theme's
                // colorBackground. For example, white on black gives 21.
                for (int colour : colours) assertTrue(ColorUtils.calculateContrast(colour, background) > 3);
            }
        }
    }

    @Test
    public void qiblaPointsFromTheDeviceToTheKaaba() {
        //noinspection deprecation
        Sensor orientation = install(Sensor.TYPE_ORIENTATION);
        // The permission is granted and GPS enabled before the build, so the screen waits for a
        // fix instead of leaving.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        QiblaDirectionActivity qibla = Robolectric.buildActivity(QiblaDirectionActivity.class).setup().get();
        assertEquals("Waiting for location…", text(qibla, R.id.angle));

        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        shadowOf(locations).simulateLocation(london);
        shadowOf(getMainLooper()).idle();
        // With a heading of 100° the dial turns −100°. The indicator turns by the bearing minus
        // the heading: 118.9 − 100 = 18.9°.
        feed(orientation, 100, 0, 0);
        // The initial bearing on the WGS84 ellipsoid, as Location.bearingTo gives it.
        assertEquals("Qibla: 118.9° from north", text(qibla, R.id.angle));
        assertEquals(-100, qibla.findViewById(R.id.dial).getRotation(), 0.01);
        assertEquals(18.9, qibla.findViewById(R.id.qibla_indicator).getRotation(), 0.05);
    }

    @Test
    public void qiblaLeavesWithoutTheLocationPermission() {
        QiblaDirectionActivity qibla = Robolectric.buildActivity(QiblaDirectionActivity.class).setup().get();
        // The denial is delivered by calling the callback directly with request code 12.
        qibla.onRequestPermissionsResult(12, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission required", ShadowToast.getTextOfLatestToast());
        assertTrue(qibla.isFinishing());
    }

    @Test
    public void textToSpeechSpeaksTheTypedText() {
        // The controller is kept so the activity can be paused at the end.
        ActivityController<TextToSpeechActivity> controller = Robolectric.buildActivity(TextToSpeechActivity.class).setup();
        TextToSpeechActivity screen = controller.get();
        ((TextView) screen.findViewById(R.id.etTextValue)).setText("Hello world");
        screen.findViewById(R.id.btnTextToSpeech).performClick();
        // The click starts SpeechService instead of speaking itself. getNextStartedService removes
        // the oldest recorded start intent from the queue.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SpeechService.class.getName(), started.getComponent().getClassName());

        // The system runs the service with that intent; the engine becomes ready afterwards.
        Robolectric.buildService(SpeechService.class, started).create().startCommand(0, 1);
        // Robolectric does not run started services on its own, so the service is created here
        // with the captured intent. startCommand is given flags 0 and start id 1.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNull(shadowOf(engine).getLastSpokenText());
        // Nothing is spoken until the engine reports SUCCESS through onInit. After that, the text
        // from the intent is spoken.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Hello world", shadowOf(engine).getLastSpokenText());

        // Clear, then speak the empty field: the service gets the empty text, which says nothing.
        screen.findViewById(R.id.btnClearText).performClick();
        assertEquals("", text(screen, R.id.etTextValue));
        screen.findViewById(R.id.btnTextToSpeech).performClick();
        // The text travels to the service as the "SPEECH" string extra.
        assertEquals("", shadowOf(app).getNextStartedService().getStringExtra("SPEECH"));

        controller.pause();
        // Pausing the screen stops the speech service.
        assertEquals(SpeechService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
