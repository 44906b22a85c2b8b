/*
 * Swaps LocationServices.getSettingsClient for a dynamic proxy, so a screen's location settings
 * check completes with whatever result a test places in the shared static field. Tests turn it on
 * with @Config(shadows = ShadowLocationServices.class) and set the field before the check runs.
 */
package com.fenratro.android.unitconverter.activities.tools;

import android.app.Activity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * The device's Google Play services for the location settings check, which Robolectric's device
 * lacks (the real client answers SERVICE_INVALID there): checkLocationSettings answers with
 * {@link #settings}, location on by default.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    /**
     * The field is static and therefore outlives a single test. Any test that changes it must put
     * back Tasks.forResult(null) afterwards.
     */
    static Task<LocationSettingsResponse> settings = Tasks.forResult(null);

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        // Every SettingsClient method other than checkLocationSettings returns null from this
        // proxy.
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> method.getName().equals("checkLocationSettings") ? settings : null);
    }
}
