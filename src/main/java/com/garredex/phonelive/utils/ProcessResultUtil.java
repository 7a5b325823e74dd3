package com.garredex.phonelive.utils;

import android.app.Activity;

/** Runs the larger app's permission requests for an activity; the prize screens only create it. */
public class ProcessResultUtil {

    private final Activity mActivity;

    public ProcessResultUtil(Activity activity) {
        mActivity = activity;
    }
}
