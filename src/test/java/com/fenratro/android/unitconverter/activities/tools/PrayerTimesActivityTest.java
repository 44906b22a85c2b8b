/*
 * Runs the prayer-times screen against a local stub that answers from a two-city CSV written for
 * each test. The screen reads the stub's address from the default shared preferences, so pointAt
 * changes where the next lookup goes. lookUp types a city, presses Continue and polls until the
 * spinner hides. The tests then check the listed day, the order and plausibility of the six times,
 * the error view and the remembered city.
 */
package com.fenratro.android.unitconverter.activities.tools;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenratro.android.unitconverter.R;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.stubs.PrayerTimesServer;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Each row is city, country, latitude, longitude, time zone; any other city is unknown to
        // the stub.
        Path places = Files.createTempFile("places", ".csv");
        Files.write(places, Arrays.asList("Mecca,Saudi Arabia,21.4225,39.8262,Asia/Riyadh",
                "London,United Kingdom,51.5074,-0.1278,Europe/London"));
        server = PrayerTimesServer.start(0, places);
        // Port 0 gives a free port, and the stored address uses the port actually bound.
        pointAt(server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prayer_times_url", "http://127.0.0.1:" + port + "/").commit();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds; a lookup still running then leaves the
     * spinner visible and the caller's checks fail.
     */
    private static void lookUp(PrayerTimesActivity activity, String city) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.etCity)).setText(city);
        activity.findViewById(R.id.btnContinue).performClick();
        for (int i = 0; i < 100 && activity.findViewById(R.id.progressCircular).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * Turns an "h:mm am" or "h:mm pm" text into minutes after midnight, splitting on the colon and
     * the space: "12:05 pm" gives 0·60 + 5 + 720 = 725, and "12:30 am" gives 30. Any word other
     * than "pm" counts as morning.
     */
    private static int minutes(View row, int id) {
        String[] time = ((TextView) row.findViewById(id)).getText().toString().split("[: ]");
        return Integer.parseInt(time[0]) % 12 * 60 + Integer.parseInt(time[1]) + (time[2].equals("pm") ? 720 : 0);
    }

    @Test
    public void listsTheDaysTimesOfTheTypedCityAndRemembersIt() throws Exception {
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        String[][] places = {{"Mecca", "Saudi Arabia", "39.8262", "Asia/Riyadh"},
                {"London", "United Kingdom", "-0.1278", "Europe/London"}};
        for (String[] place : places) {
            lookUp(activity, place[0]);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPrayerTimes).getVisibility());
            assertEquals("City: " + place[0] + "    Country: " + place[1],
                    ((TextView) activity.findViewById(R.id.tvLocationDetail)).getText().toString());
            RecyclerView list = activity.findViewById(R.id.rvPrayerTimes);
            // Only today's row is expected, so the list has one child.
            assertEquals(1, list.getChildCount());
            View row = list.getChildAt(0);
            // Today is taken in the place's own zone, so near midnight the expected date can
            // differ from the machine's.
            LocalDate today = LocalDate.now(ZoneId.of(place[3]));
            // The date has no zero padding, so 5 March 2024 reads "2024-3-5".
            assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(),
                    ((TextView) row.findViewById(R.id.tvDateFor)).getText().toString());
            int[] ids = {R.id.tvFajrTime, R.id.tvSunriseTime, R.id.tvDhuhrTime, R.id.tvAsrTime,
                    R.id.tvMaghribTime, R.id.tvIshaTime};
            // Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha must come in strictly increasing order
            // within the day.
            for (int i = 1; i < ids.length; i++) {
                assertTrue(minutes(row, ids[i - 1]) < minutes(row, ids[i]));
            }
            // Noon comes by the place's longitude and clock, give or take the equation of time.
            double zoneHours = ZoneId.of(place[3]).getRules().getOffset(today.atTime(12, 0)).getTotalSeconds() / 3600.0;
            // Mecca at UTC+3: (12 + 3 − 39.8262 / 15) · 60 ≈ 740.7 minutes, about 12:21; London at
            // UTC+0: (12 + 0.1278 / 15) · 60 ≈ 720.5.
            double solarNoon = (12 + zoneHours - Double.parseDouble(place[2]) / 15) * 60;
            // The equation of time moves true noon by up to about a quarter of an hour, so 17
            // minutes of slack covers the whole year.
            assertTrue(Math.abs(minutes(row, R.id.tvDhuhrTime) - solarNoon) <= 17);
        }
        PrayerTimesActivity again = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        // A new activity starts with the last city looked up, London, already in the field.
        assertEquals("London", ((TextView) again.findViewById(R.id.etCity)).getText().toString());
    }

    @Test
    public void anEmptyFieldShowsTheToastAndAsksNothing() {
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        activity.findViewById(R.id.btnContinue).performClick();
        assertEquals(activity.getString(R.string.empty_input), ShadowToast.getTextOfLatestToast());
        // The spinner never appears, so no request was started for empty input.
        assertEquals(View.GONE, activity.findViewById(R.id.progressCircular).getVisibility());
    }

    @Test
    public void showsTheErrorForAnUnknownPlaceAndWhenTheServerIsDown() throws Exception {
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        // Atlantis is not in the CSV, so the stub gives no place and the screen must show the
        // error.
        lookUp(activity, "Atlantis");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPrayerTimes).getVisibility());

        // a path the server does not serve: it answers 404
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("prayer_times_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/none/").commit();
        // Mecca exists, so here only the failing HTTP status leads to the error.
        lookUp(activity, "Mecca");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressCircular).getVisibility());

        int closedPort;
        // Binding port 0 and closing the socket right away yields a port with nothing listening,
        // so the lookup fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointAt(closedPort);
        lookUp(activity, "Mecca");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutErrorMsg).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPrayerTimes).getVisibility());
    }
}
