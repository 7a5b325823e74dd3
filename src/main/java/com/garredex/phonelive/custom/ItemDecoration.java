/*
 * Gives every item, the last one included, the same right and bottom spacing, converted once from
 * dp to whole pixels.
 */
package com.garredex.phonelive.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Gaps in dp right of and below each item; color is unused: callers pass 0. */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Rect mOffsets;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 5 dp at density 2 gives 10 px, but 0.5 dp at density 1.5 gives 0.
        mOffsets = new Rect(0, 0, (int) (dividerWidth * density), (int) (dividerHeight * density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mOffsets);
    }
}
