/*
 * Opens the claim screen carrying the prize id, name and img; the base screen lists them and shows
 * img as an image.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the larger app's prize claim form. */
public class ReceivePrizesActivity extends InfoActivity {

    public static void forward(Integer id, String name, String img, Context context) {
        context.startActivity(new Intent(context, ReceivePrizesActivity.class).putExtra("id", id)
                .putExtra("name", name).putExtra("img", img));
    }
}
