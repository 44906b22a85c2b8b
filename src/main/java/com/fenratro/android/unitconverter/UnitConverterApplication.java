/*
 * Application subclass whose onCreate only calls the superclass and adds no setup.
 */
package com.fenratro.android.unitconverter;

import android.app.Application;

public class UnitConverterApplication extends Application {


	@Override
	public void onCreate() {
		super.onCreate();
	}
}
