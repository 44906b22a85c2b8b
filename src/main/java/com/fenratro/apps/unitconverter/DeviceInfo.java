/*
 * Builds a short device description from android.os.Build fields, capitalizing the start of each
 * word of the name.
 */
package com.fenratro.apps.unitconverter;

import android.os.Build;
import android.text.TextUtils;

public class DeviceInfo {

    private static String capitalize(String s) {

        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        final char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";

        for (final char c : arr) {
            // Only the first letter of each word is raised, so "my phone x1" becomes "My Phone
            // X1".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    public static String getDeviceInfo() {

        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        final String apiLevel = Integer.toString(Build.VERSION.SDK_INT);
        final String version = Build.VERSION.RELEASE;

        // When the model already begins with the maker, only the model is returned, without API
        // level or version.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model + " / API level " +
                    apiLevel + ", version " + version;
        }

    }

}
