/*
 * Application subclass whose startup runs only the base Application initialisation.
 */
package com.jx.app.gym.app;

import android.app.Application;

public class CrashApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
