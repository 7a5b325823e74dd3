/*
 * Adds nothing to AbsViewHolder: an empty white panel that show, dismiss and release attach or
 * detach.
 */
package com.garredex.phonelive.views;

import android.content.Context;
import android.view.ViewGroup;

/** The larger app's video category panel; the prize screens only release it. */
public class SelectedVideoCategoryViewHolder extends AbsViewHolder {

    public SelectedVideoCategoryViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }
}
