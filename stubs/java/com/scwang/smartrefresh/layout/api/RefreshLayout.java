// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout that refreshes its content when pulled down and loads more when pulled up (or scrolled
 * to its end). Each refresh or load-more stays running until the matching finish call.
 */
public interface RefreshLayout {

    /** Turns pull-to-refresh on or off (on by default). */
    void setEnableRefresh(boolean enabled);

    /** Turns load-more on or off; once called, setting a load-more listener no longer changes it. */
    void setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content starts a load-more by itself (on by default). */
    void setEnableAutoLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh as if the user had pulled; false when refresh is off or one is running. */
    boolean autoRefresh();

    /** Ends the running refresh. */
    void finishRefresh();

    /** Ends the running load-more. */
    void finishLoadMore();
}
