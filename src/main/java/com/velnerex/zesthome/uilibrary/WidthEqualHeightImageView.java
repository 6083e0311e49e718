/*
 * Lets ImageView measure itself first, then forces a square whose side is the measured height or
 * the measured width.
 */
package com.velnerex.zesthome.uilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A square image: as wide as it is high when the height is fixed, else as high as it is wide.
 */
public class WidthEqualHeightImageView extends ImageView {

    public WidthEqualHeightImageView(Context context) {
        super(context);
    }

    public WidthEqualHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height rules only when it alone is exact: height EXACTLY 100 px with width AT_MOST 300
        // gives 100 by 100, and when both are exact the width is used for both sides.
        boolean heightFixed = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY;
        int side = heightFixed ? getMeasuredHeight() : getMeasuredWidth();
        setMeasuredDimension(side, side);
    }
}
