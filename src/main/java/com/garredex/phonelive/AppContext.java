/*
 * Publishes the running Application as sInstance in onCreate, for code that has no Context at
 * hand.
 */
package com.garredex.phonelive;

import android.app.Application;

public class AppContext extends Application {

    public static AppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
