/*
 * Application class whose onCreate adds nothing to the platform default.
 */
package com.fenratro.apps.unitconverter;

import android.app.Application;

public class UnitConverterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
