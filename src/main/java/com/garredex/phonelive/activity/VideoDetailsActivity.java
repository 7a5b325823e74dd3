/*
 * Opens a screen by a VideoStorge key and shows the title and thumbnail of the first video stored
 * under that key.
 */
package com.garredex.phonelive.activity;

import android.content.Context;
import android.content.Intent;

import com.garredex.phonelive.bean.VideoBean;
import com.garredex.phonelive.utils.VideoStorge;

/** Stand-in for the larger app's player: shows the first video kept under its key. */
public class VideoDetailsActivity extends InfoActivity {

    public static void forward(Context context, String key) {
        context.startActivity(new Intent(context, VideoDetailsActivity.class).putExtra("key", key));
    }

    @Override
    protected void main() {
        // The list under the key must already be stored, and hold at least one video, before this
        // screen is created.
        VideoBean bean = VideoStorge.getInstance().get(getIntent().getStringExtra("key")).get(0);
        getIntent().putExtra("title", bean.title).putExtra("img", bean.thumb);
        super.main();
    }
}
