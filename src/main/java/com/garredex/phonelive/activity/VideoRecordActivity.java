/*
 * Opens the recorder with int type and id extras, both listed as text by the base screen.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the larger app's video recorder. */
public class VideoRecordActivity extends InfoActivity {

    public static void forward(Context context, int type, int id) {
        context.startActivity(new Intent(context, VideoRecordActivity.class).putExtra("type", type).putExtra("id", id));
    }
}
