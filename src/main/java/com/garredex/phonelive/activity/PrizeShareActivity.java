/*
 * Opens the share screen with url, title, img and content extras; the base screen lists them all
 * and shows img as an image.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the larger app's share screen. */
public class PrizeShareActivity extends InfoActivity {

    public static void forward(Context context, String url, String title, String img, String content) {
        context.startActivity(new Intent(context, PrizeShareActivity.class).putExtra("url", url)
                .putExtra("title", title).putExtra("img", img).putExtra("content", content));
    }
}
