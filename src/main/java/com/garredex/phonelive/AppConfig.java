/*
 * Reads the saved login from the private "login" preferences through the application instance; a
 * missing or empty uid means a tourist, and HttpUtil appends uid and token to every request.
 */
package com.garredex.phonelive;

import android.content.Context;

/** The login that the larger app saves; none means a tourist. */
public class AppConfig {

    private static final AppConfig sInstance = new AppConfig();

    public static AppConfig getInstance() {
        return sInstance;
    }

    public String getUid() {
        return AppContext.sInstance.getSharedPreferences("login", Context.MODE_PRIVATE).getString("uid", "");
    }

    public String getToken() {
        return AppContext.sInstance.getSharedPreferences("login", Context.MODE_PRIVATE).getString("token", "");
    }

    public boolean isTouristLogin() {
        return getUid().isEmpty();
    }
}
