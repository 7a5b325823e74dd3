package com.garredex.phonelive;

import android.content.SharedPreferences;

/** The login that the larger app saves; none saved means a tourist. */
public class AppConfig {

    private static final AppConfig sInstance = new AppConfig();

    public static AppConfig getInstance() {
        return sInstance;
    }

    private SharedPreferences getPrefs() {
        return AppContext.sInstance.getSharedPreferences("login", 0);
    }

    public String getUid() {
        return getPrefs().getString("uid", "");
    }

    public String getToken() {
        return getPrefs().getString("token", "");
    }

    public boolean isTouristLogin() {
        return getUid().isEmpty();
    }
}
