// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): a small working pull-to-refresh and load-more container for the list it wraps.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays out its children like a FrameLayout; the first child is the content (usually a list).
 * Pulling the content down past a threshold while it is at its top starts a refresh; pulling it up
 * while it is at its end, or scrolling it to its end with auto load-more on, starts a load-more.
 * The listener is called once per start, and nothing else starts until finishRefresh() /
 * finishLoadMore() ends the running one. It draws no footer, and no header unless one is set with
 * setRefreshHeader: the content follows the
 * finger and springs back.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int TRIGGER_DISTANCE_DP = 64;
    private static final long SPRING_BACK_MILLIS = 200;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    /** Set once setEnableLoadMore was called: from then on only that call decides load-more. */
    private boolean loadMoreSetByCaller = false;
    private boolean enableAutoLoadMore = true;

    private boolean refreshing;
    private boolean loading;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private RefreshHeader refreshHeader;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int dragDirection;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Uses {@code header} as the refresh header (replacing an earlier one): its view is laid over
     * the top of the content, shown while a refresh runs and hidden when it finishes.
     */
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(refreshing ? VISIBLE : GONE);
            // Added after the content, so the content stays child 0 and the header draws over it.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        return this;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        loadMoreSetByCaller = true;
        enableLoadMore = enabled;
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Also turns load-more on (or off for null), unless setEnableLoadMore already decided it. */
    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByCaller) {
            enableLoadMore = listener != null;
        }
    }

    @Override
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        if (refreshHeader != null) {
            int delay = refreshHeader.onFinish(this, true);
            final View view = refreshHeader.getView();
            view.postDelayed(() -> {
                if (!refreshing) {
                    view.setVisibility(GONE);
                }
            }, Math.max(delay, 0));
        }
        springBack();
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        springBack();
    }

    private void startRefresh() {
        refreshing = true;
        if (refreshHeader != null) {
            View view = refreshHeader.getView();
            view.setVisibility(VISIBLE);
            refreshHeader.onStartAnimator(this, view.getHeight(), getHeight());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        loading = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** Auto load-more: the content was scrolled (away from its top) down to its end. */
    private void onContentScrolled() {
        if (!enableLoadMore || !enableAutoLoadMore || refreshing || loading) {
            return;
        }
        View content = getContent();
        if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing under the finger took the touch: follow it from here.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                if (dragDirection != 0 && content != null) {
                    float offset = (ev.getY() - downY) * DRAG_RATE;
                    content.setTranslationY(dragDirection > 0 ? Math.max(offset, 0f) : Math.min(offset, 0f));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (content != null && !refreshing && !loading) {
                    float offset = content.getTranslationY();
                    if (dragDirection > 0 && offset >= triggerDistance) {
                        startRefresh();
                    } else if (dragDirection < 0 && -offset >= triggerDistance) {
                        startLoadMore();
                    }
                }
                dragDirection = 0;
                springBack();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                springBack();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Which pull a vertical move of dy starts: 1 refresh, -1 load-more, 0 none. */
    private int pullDirection(float dy) {
        if (Math.abs(dy) <= touchSlop || refreshing || loading) {
            return 0;
        }
        View content = getContent();
        if (content == null) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void springBack() {
        View content = getContent();
        if (content != null && content.getTranslationY() != 0f) {
            content.animate().translationY(0f).setDuration(SPRING_BACK_MILLIS).start();
        }
    }
}
