/*
 * Shows a short toast through the application context, so it needs no Activity.
 */
package com.garredex.phonelive.utils;

import android.widget.Toast;

import com.garredex.phonelive.AppContext;

public class ToastUtil {

    public static void show(String s) {
        Toast.makeText(AppContext.sInstance, s, Toast.LENGTH_SHORT).show();
    }
}
