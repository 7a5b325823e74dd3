/*
 * Holds only the Activity it was built with; no method uses it.
 */
package com.garredex.phonelive.utils;

import android.app.Activity;

/** The larger app's permission helper; the prize screens only create it. */
public class ProcessResultUtil {

    private final Activity mActivity;

    public ProcessResultUtil(Activity activity) {
        mActivity = activity;
    }
}
