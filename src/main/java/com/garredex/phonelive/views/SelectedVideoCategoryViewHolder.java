package com.garredex.phonelive.views;

import android.content.Context;
import android.view.ViewGroup;

/** The larger app's panel for choosing a video's category; the prize screens only release it. */
public class SelectedVideoCategoryViewHolder extends AbsViewHolder {

    public SelectedVideoCategoryViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
}
