package com.welvidor.natives.ivp.chatroom.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontal flow of swipeable pages. It keeps mSideBuffer pages built on each side of the
 * current one, moves its {@link ChgCircleFlowIndicator} along and reports every page switch to a
 * {@link ViewSwitchListener}. The adapter's page views carry their page index as tag, which is
 * how the switched-to page is found.
 */
public class ViewFlow extends ViewPager {
    /**
     * Receives the page view and index each time the flow settles on another page.
     */
    public interface ViewSwitchListener {
        void onSwitched(View view, int position);
    }

    private int mSideBuffer = 1;
    @Nullable
    private ChgCircleFlowIndicator flowIndicator;
    @Nullable
    private ViewSwitchListener viewSwitchListener;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (flowIndicator != null) {
                    flowIndicator.setCurrentPage(position);
                }
                if (viewSwitchListener != null) {
                    viewSwitchListener.onSwitched(findViewWithTag(position), position);
                }
            }
        });
    }

    /**
     * Number of pages kept built on each side of the current page (at least 1).
     */
    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = Math.max(1, sideBuffer);
        setOffscreenPageLimit(mSideBuffer);
    }

    public void setFlowIndicator(ChgCircleFlowIndicator indicator) {
        flowIndicator = indicator;
        indicator.setCurrentPage(getCurrentItem());
        indicator.requestLayout();
    }

    public void setOnViewSwitchListener(ViewSwitchListener listener) {
        viewSwitchListener = listener;
    }

    /**
     * Shows the given page.
     */
    public void setSelection(int position) {
        setCurrentItem(position);
    }

    /**
     * Index of the page shown.
     */
    public int getSelectedItemPosition() {
        return getCurrentItem();
    }
}
