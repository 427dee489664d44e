/*
 * Scrolls a RecyclerView laid out by ViewPagerLayoutManager to a page, either by position or by
 * one of its child views.
 */
package viewpager;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welvidor.ivp.core.widget.layoutmanager.ViewPagerLayoutManager;

public class RecyclerViewPagerUtils {

    /**
     * 滚动到viewpager的某个页面
     *
     * @param position 必须是从0开始
     */
    public static void scrollToPosition(RecyclerView rv, ViewPagerLayoutManager lm, int position) {
        // The layout manager supplies the pixel offset; smoothScrollBy applies it on the y axis
        // for vertical layouts and on x otherwise.
        int distance = lm.getOffsetToPosition(position);
        if (lm.getOrientation() == OrientationHelper.VERTICAL) {
            rv.smoothScrollBy(0, distance);
        } else {
            rv.smoothScrollBy(distance, 0);
        }
    }

    /**
     * 自动滚动到指定某个view
     *
     * @param view 必须挂在在RecyclerView中
     */
    public static void scrollToView(RecyclerView rv, View view) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        // Also returns when no layout manager is set, since instanceof is false for null.
        if (!(lm instanceof ViewPagerLayoutManager)) {
            return;
        }
        ViewPagerLayoutManager manager = (ViewPagerLayoutManager) lm;
        int position = manager.getLayoutPositionOfView(view);
        scrollToPosition(rv, manager, position);
    }

}
