/*
 * Tests the speedometer screens with simulated GPS fixes, while ShadowLocationServices decides the
 * result of the location settings check. Before each test the GPS provider is switched on, and
 * after each test the static settings result is reset. open grants the location permission, builds
 * the screen and drains the main looper so the settings callbacks run. drive sends one GPS fix
 * through the shadow LocationManager. The tests cover speed and unit display, recording statistics
 * over fake clock time, speed limit validation, and leaving when permission or location is
 * refused.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenratro.android.unitconverter.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class SpeedoMeterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void gpsOn() {
        // Tests below switch GPS off and on again, so each test starts from the provider being
        // enabled.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void settingsOn() {
        // This puts back the shared static result so a failure result cannot leak into the next
        // test.
        ShadowLocationServices.settings = Tasks.forResult(null);
    }

    private <T extends Activity> T open(Class<T> screen) {
        // The permission is granted before the build so setup goes straight to the settings check.
        // Idling lets the check's completion listeners run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** A GPS fix at the given speed in metres per second. */
    private void drive(float metresPerSecond) {
        // Speeds are in metres per second, and the screen shows km/h as the speed × 3.6. The
        // "satellites" extra carries the count shown as "Satellites: 7".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        fix.setAltitude(35.6);
        fix.setSpeed(metresPerSecond);
        Bundle extras = new Bundle();
        extras.putInt("satellites", 7);
        fix.setExtras(extras);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSpeedsFromGpsAndSpeaksAboveTheLimit() {
        SpeedoMeterActivity activity = open(SpeedoMeterActivity.class);
        assertEquals("Speed limit: 80 km/h", text(activity, R.id.tvMaxSpeed));

        drive(20); // 72 km/h
        assertEquals("72", text(activity, R.id.tvSpeed));
        assertEquals("Satellites: 7", text(activity, R.id.tvSatellites));
        // An altitude of 35.6 is shown as 35, cut off rather than rounded.
        assertEquals("Altitude: 35 m", text(activity, R.id.tvAltitude));
        // 72 km/h is under the 80 km/h limit, so no speech service is started.
        assertEquals(null, shadowOf(app).getNextStartedService());
        Location bare = new Location(LocationManager.GPS_PROVIDER);     // a fix without extras
        bare.setSpeed(10);
        shadowOf(locationManager).simulateLocation(bare);
        shadowOf(getMainLooper()).idle();
        // A fix with no extras still updates the speed: 10 × 3.6 = 36.
        assertEquals("36", text(activity, R.id.tvSpeed));
        // This sets the current speed back to 72 km/h, so recording starts from that value.
        drive(20);

        activity.findViewById(R.id.btnRecord).performClick();
        drive(25); // 90 km/h, over the limit
        assertEquals("90", text(activity, R.id.tvSpeed));
        // Above the limit the speed turns red, and the "slow down!" speech is started.
        assertEquals(Color.parseColor("#CF0A07"), ((TextView) activity.findViewById(R.id.tvSpeed)).getCurrentTextColor());
        Intent speech = shadowOf(app).getNextStartedService();
        assertEquals("slow down!", speech.getStringExtra("SPEECH"));

        // Two seconds of fake time pass on the main looper, driving the recording timer.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(" 90.0 ", text(activity, R.id.tvMaxSpeedAcheived));
        // The timer ticks at once (72 km/h), then each second (90 km/h): three samples.
        assertEquals(" 84.0 ", text(activity, R.id.tvAvgSpeed));
        assertEquals(" 0.1 ", text(activity, R.id.tvDistance)); // 252 / 3600 km
        // The elapsed time counts one second per tick, so three ticks show 3 seconds.
        assertEquals(" 00:00:03 ", text(activity, R.id.tvTime));
        // Each tick adds one chart entry.
        assertEquals(3, ((LineChart) activity.findViewById(R.id.chart)).getData().getEntryCount());

        activity.findViewById(R.id.btnReset).performClick();
        assertEquals(" 0.0 ", text(activity, R.id.tvMaxSpeedAcheived));
        assertEquals(" 00:00:00 ", text(activity, R.id.tvTime));

        ((android.widget.Spinner) activity.findViewById(R.id.spKmMilesOpt)).setSelection(1);
        // The spinner's selection callback runs through the looper, so it is drained before the
        // label is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Speed limit: 80 miles/h", text(activity, R.id.tvMaxSpeed));
        // 25 m/s is 90 km/h, or 55.9 miles/h, shown cut off as 55. That is under the limit of 80,
        // so the text is white again.
        drive(25); // 55.9 miles/h
        assertEquals("55", text(activity, R.id.tvSpeed));
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvSpeed)).getCurrentTextColor());
    }

    @Test
    public void aLeftScreenNoLongerRecordsOrFollowsTheGps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        ActivityController<SpeedoMeterActivity> screen = Robolectric.buildActivity(SpeedoMeterActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        SpeedoMeterActivity activity = screen.get();
        // GPS turned off, then on again from the settings prompt: the updates start once more.
        ShadowLocationServices.settings = Tasks.forException(new ResolvableApiException(new Status(6, "off",
                PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))));
        // Switching GPS off makes the screen run the check again. The check now fails with a
        // resolvable error, so the screen starts the resolution activity for a result.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(getMainLooper()).idle();
        // Success is put back, and GPS enabled, before RESULT_OK is delivered, so the check after
        // the result passes.
        ShadowLocationServices.settings = Tasks.forResult(null);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();
        // Exactly one listener must remain after updates start again, which rules out a second
        // registration.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        activity.findViewById(R.id.btnRecord).performClick();
        drive(10);
        // After destroy, three seconds of ticks and a 72 km/h fix must change nothing: the speed
        // stays 36 and the time stays at the single tick taken when recording began.
        screen.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        drive(20);
        assertEquals("36", text(activity, R.id.tvSpeed));
        assertEquals(" 00:00:01 ", text(activity, R.id.tvTime));
    }

    @Test
    public void theOtherVersionsSpeedMetersShowTheSpeed() {
        // The same flow is checked on the two other SpeedoMeterActivity classes.
        for (Class<? extends Activity> screen : new Class[]{com.fenratro.apps.unitconverter.activities.SpeedoMeterActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.SpeedoMeterActivity.class}) {
            Activity activity = open(screen);
            Location bare = new Location(LocationManager.GPS_PROVIDER);     // a fix without extras
            bare.setSpeed(20);
            shadowOf(locationManager).simulateLocation(bare);
            shadowOf(getMainLooper()).idle();
            // startsWith is used because these screens may add text after the number.
            assertTrue(text(activity, R.id.tvSpeed).startsWith("72"));
            drive(25);
            assertTrue(text(activity, R.id.tvSpeed).startsWith("90"));
            TextView limit = activity.findViewById(R.id.etMaxSpeed);
            // 99999999999 exceeds Integer.MAX_VALUE (2147483647), so parsing fails, the error is
            // shown and the limit stays at 80.
            limit.setText("99999999999");                                   // beyond int
            activity.findViewById(R.id.btnSetMaxSpeed).performClick();
            assertEquals("Invalid input", limit.getError().toString());
            assertEquals("Speed limit: 80 km/h", text(activity, R.id.tvMaxSpeed));
            // This is the speech started by the earlier 90 km/h fix, which was over the unchanged
            // limit of 80.
            assertEquals("slow down!", shadowOf(app).getNextStartedService().getStringExtra("SPEECH"));
        }
    }

    @Test
    public void theOtherVersionsSpeedMetersKeepOneGpsListenerAndStopRecordingWhenClosed() {
        for (Class<? extends Activity> screen : new Class[]{com.fenratro.apps.unitconverter.activities.SpeedoMeterActivity.class,
                com.fenratro.apps.unitconverter.activities.tools.SpeedoMeterActivity.class}) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            shadowOf(getMainLooper()).idle();
            // GPS turned off: the settings check asks to turn location on, and the user does.
            ShadowLocationServices.settings = Tasks.forException(new ResolvableApiException(new Status(6, "off",
                    PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))));
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(getMainLooper()).idle();
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ShadowLocationServices.settings = Tasks.forResult(null);
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            shadowOf(getMainLooper()).idle();
            assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());

            activity.findViewById(R.id.btnRecord).performClick();
            // Recording runs for two seconds, then the screen is destroyed. The time read
            // afterwards must stay frozen through five more seconds, which shows the timer was
            // removed.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            controller.pause().stop().destroy();
            String time = text(activity, R.id.tvTime);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(time, text(activity, R.id.tvTime));
        }
    }

    @Test
    public void setsTheSpeedLimitAndRejectsAnEmptyOne() {
        SpeedoMeterActivity activity = open(SpeedoMeterActivity.class);
        TextView input = activity.findViewById(R.id.etMaxSpeed);
        // The field is still empty, so the first click is rejected.
        activity.findViewById(R.id.btnSetMaxSpeed).performClick();
        assertEquals("Empty input", input.getError().toString());
        input.setText("99999999999");                                       // beyond int
        activity.findViewById(R.id.btnSetMaxSpeed).performClick();
        assertEquals("Invalid input", input.getError().toString());

        input.setText("50");
        activity.findViewById(R.id.btnSetMaxSpeed).performClick();
        assertEquals("Speed limit: 50 km/h", text(activity, R.id.tvMaxSpeed));
        assertEquals("Speed limit set to 50 km/h Successfully", ShadowToast.getTextOfLatestToast());
        // 15 × 3.6 = 54 km/h, which is over the new 50 km/h limit.
        drive(15); // 54 km/h
        assertEquals("slow down!", shadowOf(app).getNextStartedService().getStringExtra("SPEECH"));
    }

    @Test
    public void leavesWhenThePermissionIsDeniedOrLocationIsOff() {
        // No permission is granted here, so setup requests it. A denial is then delivered with
        // request code 11.
        Activity denied = Robolectric.buildActivity(SpeedoMeterActivity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        denied.onRequestPermissionsResult(11, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Location permission required", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());

        // Location off: the settings check asks the user to turn it on, who declines.
        ShadowLocationServices.settings = Tasks.forException(new ResolvableApiException(new Status(6, "off",
                PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE))));
        // The resolvable failure makes the screen start the resolution activity. RESULT_CANCELED
        // stands for the user declining it.
        Activity declined = open(SpeedoMeterActivity.class);
        shadowOf(declined).receiveResult(shadowOf(declined).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Location permission required", ShadowToast.getTextOfLatestToast());
        assertTrue(declined.isFinishing());

        // Location settings that cannot be changed here: the screen's own dialog sends the user
        // to the system settings.
        ShadowLocationServices.settings = Tasks.forException(new ApiException(new Status(8502)));
        Activity settingsOff = open(SpeedoMeterActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(settingsOff.isFinishing());
    }
}
