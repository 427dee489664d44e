package com.welvidor.ivp.core.widget.layoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView layout manager that shows its items as pages, like a ViewPager: every item fills
 * the RecyclerView (inside its padding) and the pages follow each other along the orientation.
 * The scroll offset is kept in pixels from the start of the first page.
 */
public class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    private final int orientation;

    /** Scroll offset in pixels along {@link #orientation}; 0 shows the first page. */
    private int offset;

    /**
     * @param orientation {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}
     */
    public ViewPagerLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Distance in pixels to scroll so that the page at {@code position} (from 0) lies in place:
     * negative for a page before the current offset.
     */
    public int getOffsetToPosition(int position) {
        return position * getPageSize() - offset;
    }

    /** Adapter position of a page view attached to this layout manager. */
    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        offset = Math.max(0, Math.min(offset, getMaxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.HORIZONTAL ? scrollBy(dx, recycler) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == RecyclerView.VERTICAL ? scrollBy(dy, recycler) : 0;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        offset = position * getPageSize();
        requestLayout();
    }

    /** Moves the offset by {@code delta}, kept between the first and the last page. */
    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(offset + delta, getMaxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    /** Lays out the (at most two) pages the current offset shows and recycles the others. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageSize = getPageSize();
        int itemCount = getItemCount();
        if (pageSize > 0 && itemCount > 0) {
            int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int pageHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            int first = offset / pageSize;
            int last = Math.min(itemCount - 1, (offset + pageSize - 1) / pageSize);
            Rect insets = new Rect();
            for (int position = first; position <= last; position++) {
                View view = recycler.getViewForPosition(position);
                addView(view);
                calculateItemDecorationsForChild(view, insets);
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                Math.max(0, pageWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                                Math.max(0, pageHeight - insets.top - insets.bottom), View.MeasureSpec.EXACTLY));
                int start = position * pageSize - offset;
                int left = getPaddingLeft() + (orientation == RecyclerView.HORIZONTAL ? start : 0);
                int top = getPaddingTop() + (orientation == RecyclerView.VERTICAL ? start : 0);
                layoutDecorated(view, left, top, left + pageWidth, top + pageHeight);
            }
        }
        // Views of pages no longer shown are still in the scrap list; hand them back for reuse.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int getPageSize() {
        return orientation == RecyclerView.HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getMaxOffset() {
        return Math.max(0, (getItemCount() - 1) * getPageSize());
    }
}
