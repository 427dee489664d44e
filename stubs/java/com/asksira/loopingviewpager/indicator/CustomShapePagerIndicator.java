// Stand-in for LoopingViewPager's CustomShapePagerIndicator: the page indicator view next to the pager.
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of page dots under a LoopingViewPager; here a plain horizontal layout.
 */
public class CustomShapePagerIndicator extends LinearLayout {

    public CustomShapePagerIndicator(Context context) {
        super(context);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
