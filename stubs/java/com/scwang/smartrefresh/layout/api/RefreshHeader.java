// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the subset of the header callbacks the app's headers use.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown above the content of a refresh layout while it refreshes. The layout shows
 * {@link #getView()} when a refresh starts and hides it again after {@link #onFinish}.
 */
public interface RefreshHeader {

    /** The header's view; the layout adds it on top of its content. */
    View getView();

    /** A refresh started; {@code height} is the header's height. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh ended; returns how long (ms) the header wants to stay visible. */
    int onFinish(RefreshLayout layout, boolean success);
}
