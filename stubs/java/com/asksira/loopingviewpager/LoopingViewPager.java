// Stand-in for LoopingViewPager (com.asksira.loopingviewpager): a ViewPager that loops and scrolls on by itself.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for looping adapters: when isInfinite, the adapter holds a copy of the last page in
 * front and a copy of the first page at the end, and once the pager comes to rest on a copy it
 * jumps to the real page. With auto scroll on it turns to the next page every scrollInterval ms.
 */
public class LoopingViewPager extends ViewPager {

    private boolean isInfinite = true;
    private boolean isAutoScroll = true;
    private int scrollInterval = 5000;
    private boolean autoScrollRunning = false;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!isAutoScroll || adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            if (next >= adapter.getCount()) next = 0;
            setCurrentItem(next, true);
            autoScrollHandler.postDelayed(this, scrollInterval);
        }
    };

    public LoopingViewPager(Context context) {
        super(context);
        init();
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) jumpFromCopy();
            }
        });
    }

    private boolean hasCopies() {
        PagerAdapter adapter = getAdapter();
        // An infinite looping adapter with two or more items has at least four pages.
        return isInfinite && adapter != null && adapter.getCount() >= 4;
    }

    private void jumpFromCopy() {
        if (!hasCopies()) return;
        int count = getAdapter().getCount();
        int current = getCurrentItem();
        if (current == 0) {
            setCurrentItem(count - 2, false);
        } else if (current == count - 1) {
            setCurrentItem(1, false);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (hasCopies()) setCurrentItem(1, false);
        if (isAutoScroll) resumeAutoScroll();
    }

    public void setInfinite(boolean infinite) {
        isInfinite = infinite;
    }

    public void setAutoScroll(boolean autoScroll) {
        isAutoScroll = autoScroll;
        if (autoScroll) resumeAutoScroll(); else pauseAutoScroll();
    }

    public void setInterval(int interval) {
        scrollInterval = interval;
        if (autoScrollRunning) {
            pauseAutoScroll();
            resumeAutoScroll();
        }
    }

    public void resumeAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        if (!isAutoScroll) return;
        autoScrollRunning = true;
        autoScrollHandler.postDelayed(autoScrollRunnable, scrollInterval);
    }

    public void pauseAutoScroll() {
        autoScrollRunning = false;
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAutoScroll();
        super.onDetachedFromWindow();
    }
}
