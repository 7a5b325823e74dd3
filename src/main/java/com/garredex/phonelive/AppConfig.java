package com.garredex.phonelive;

/** The login that the larger app saves; none means a tourist. */
public class AppConfig {

    private static final AppConfig sInstance = new AppConfig();

    public static AppConfig getInstance() {
        return sInstance;
    }

    public String getUid() {
        return AppContext.sInstance.getSharedPreferences("login", 0).getString("uid", "");
    }

    public String getToken() {
        return AppContext.sInstance.getSharedPreferences("login", 0).getString("token", "");
    }

    public boolean isTouristLogin() {
        return getUid().isEmpty();
    }
}
