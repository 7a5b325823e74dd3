/*
 * Opens the home screen for the given uid, which the base screen shows as a line of text.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the larger app's user home page. */
public class UserHomeActivity extends InfoActivity {

    public static void forward(Context context, String uid) {
        context.startActivity(new Intent(context, UserHomeActivity.class).putExtra("uid", uid));
    }
}
