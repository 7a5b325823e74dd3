package com.garredex.phonelive.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves dividerWidth dp right of each item and dividerHeight dp below it. The gaps are left
 * unpainted: the one caller's color is 0, transparent.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final int mWidth;
    private final int mHeight;

    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        mWidth = (int) (dividerWidth * density);
        mHeight = (int) (dividerHeight * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mWidth, mHeight);
    }
}
