/*
 * Ends both pull-to-refresh and load-more states in one call.
 */
package app.common

import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 刷新完成，重置状态
 */
fun SmartRefreshLayout.resetRefresh(){
    finishRefresh()
    finishLoadMore()
}
