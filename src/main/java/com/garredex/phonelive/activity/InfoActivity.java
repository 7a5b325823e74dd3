/*
 * Shows every Intent extra of the screen as a line of text and loads the "img" extra into the
 * image view, using the shared view_info layout.
 */
package com.garredex.phonelive.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garredex.phonelive.R;
import com.garredex.phonelive.glide.ImgLoader;

/** Stand-in base of the larger app's screens: shows its extras, "img" as an image too. */
public abstract class InfoActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.view_info;
    }

    @Override
    protected void main() {
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // One "key: value" line per extra; with no extras the text stays empty.
            for (String key : extras.keySet()) {
                text.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.text)).setText(text);
        ImgLoader.display(getIntent().getStringExtra("img"), findViewById(R.id.img));
    }
}
