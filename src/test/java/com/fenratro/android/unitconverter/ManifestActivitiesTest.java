/*
 * Opens every activity the installed package reports under Robolectric and collects each one that
 * throws, so a single run names all broken screens rather than stopping at the first. Before the
 * loop, the server-backed screens are pointed at a local address through a system property and two
 * preference keys. Robolectric drains the main looper after each setup, so work those screens post
 * at start also runs inside the try.
 */
package com.fenratro.android.unitconverter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import api.ExchangeRateApi;

/**
 * Every activity the manifest declares opens. Activities that read extras get the ones their
 * callers send (add a line to {@link #launchIntent} for a new one).
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    /**
     * Builds the start intent for one activity, adding the extras its callers would send; every
     * other class gets a bare explicit intent.
     */
    private static Intent launchIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (cls == MainActivity.class || cls == com.fenratro.apps.unitconverter.MainActivity.class) {
            intent.putExtra("flow", 0); // the category menus send the category id
        }
        return intent;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyDeclaredActivityOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the screens that load from a server try a closed local port, not the outside hosts
        String closed = "http://127.0.0.1:1/";
        // The property is read through ExchangeRateApi.BASE_URL_SETTING, while the other two
        // screens read their address from default shared preferences, so both routes are set.
        System.setProperty(ExchangeRateApi.BASE_URL_SETTING, closed);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("precious_metals_url", closed).putString("prayer_times_url", closed).commit();
        // The list comes from the package manager with GET_ACTIVITIES, so it follows the merged
        // manifest and needs no edit when an activity is added.
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                // setup() drives the activity through create, start and resume, so a crash in any
                // of them is caught here.
                Robolectric.buildActivity(cls, launchIntent(context, cls)).setup();
                // Runs callbacks the activity posted while starting, so failures in that deferred
                // work are blamed on this activity too.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        // Cleared before the assertion, so a failing run does not leave the address set for later
        // tests in the same JVM.
        System.clearProperty(ExchangeRateApi.BASE_URL_SETTING);
        assertTrue(activities.length + " declared; failed: " + failures, failures.isEmpty());
    }
}
