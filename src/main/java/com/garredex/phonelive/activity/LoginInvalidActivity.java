/*
 * Opens the login screen with a "tip" extra from anywhere, starting it from the application
 * context.
 */
package com.garredex.phonelive.activity;

import android.content.Intent;

import com.garredex.phonelive.AppContext;

/** Stand-in for the larger app's login prompt. */
public class LoginInvalidActivity extends InfoActivity {

    /**
     * Starting an activity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void forward(String tip) {
        AppContext.sInstance.startActivity(new Intent(AppContext.sInstance, LoginInvalidActivity.class)
                .putExtra("tip", tip).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
