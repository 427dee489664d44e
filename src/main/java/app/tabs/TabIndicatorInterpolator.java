package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Places a {@link TabLayout}'s selection indicator while the selection moves from one tab to the
 * next. This base moves both edges linearly; subclasses override
 * {@link #setIndicatorBoundsForOffset} for other curves.
 */
public class TabIndicatorInterpolator {

    /** The narrowest indicator drawn under a tab's content, in dp. */
    private static final int MIN_INDICATOR_WIDTH_DP = 24;

    /**
     * Where the indicator goes under {@code tab}: the whole tab when the layout's indicator is
     * full width, otherwise the width of the tab's content (at least 24dp), centred on the tab.
     * An empty rect for no tab.
     */
    static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, @Nullable View tab) {
        if (tab == null) {
            return new RectF();
        }
        RectF bounds = new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof ViewGroup)) {
            return bounds;
        }
        int contentWidth = contentWidth((ViewGroup) tab);
        float minWidth = MIN_INDICATOR_WIDTH_DP * tab.getResources().getDisplayMetrics().density;
        float width = Math.min(bounds.width(), Math.max(contentWidth, minWidth));
        float centerX = bounds.centerX();
        bounds.left = centerX - width / 2f;
        bounds.right = centerX + width / 2f;
        return bounds;
    }

    /**
     * Sets {@code indicator}'s horizontal bounds for a move from {@code startTitle} to
     * {@code endTitle} that is {@code fraction} (0 to 1) done; top and bottom are kept.
     */
    void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTitle, View endTitle,
                                     float fraction, @NonNull Drawable indicator) {
        RectF startRect = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endRect = calculateIndicatorWidthForTab(tabLayout, endTitle);
        indicator.setBounds(
                AnimationUtils.lerp((int) startRect.left, (int) endRect.left, fraction),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startRect.right, (int) endRect.right, fraction),
                indicator.getBounds().bottom);
    }

    /** Width spanned by the tab's visible children (its icon, text or custom view). */
    private static int contentWidth(ViewGroup tab) {
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            left = Math.min(left, child.getLeft());
            right = Math.max(right, child.getRight());
        }
        return right > left ? right - left : 0;
    }
}
