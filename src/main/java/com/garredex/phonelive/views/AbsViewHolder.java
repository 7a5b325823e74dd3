/*
 * A panel built in code: a white vertical LinearLayout that subclasses fill through addText. It is
 * then added to, and removed from, the parent view given at construction.
 */
package com.garredex.phonelive.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbsViewHolder {

    protected Context mContext;
    protected ViewGroup mParentView;
    protected LinearLayout mContentView;

    public AbsViewHolder(Context context, ViewGroup parentView) {
        mContext = context;
        mParentView = parentView;
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        mContentView.setBackgroundColor(Color.WHITE);
        // Being clickable makes touches on the panel stop there instead of reaching the views
        // beneath it.
        mContentView.setClickable(true);
    }

    public void addToParent() {
        mParentView.addView(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show() {
        // Calling show again while the panel is attached throws, because the content view already
        // has a parent.
        addToParent();
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel background removes the panel; rows with their own click
                // listeners take their taps instead.
                dismiss();
            }
        });
    }

    public void dismiss() {
        mParentView.removeView(mContentView);
    }

    public void release() {
        dismiss();
    }

    protected TextView addText(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setPadding(20, 20, 20, 20);
        mContentView.addView(textView);
        return textView;
    }
}
