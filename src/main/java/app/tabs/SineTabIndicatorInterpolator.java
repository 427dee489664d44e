/*
 * Moves the tab indicator between two tabs with sine easing so that its two edges travel at
 * different speeds. For each offset it measures both tabs' indicator rects and picks which edge
 * leads from the direction of travel. It then interpolates the left and right edges separately,
 * keeping the drawable's current top and bottom.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import app.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTabView, View endTabView, float offset, @NonNull Drawable indicator) {
        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTabView);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTabView);
        float startLeftFraction;
        float endLeftFraction;
        // The leading edge eases out and the trailing edge eases in, so the indicator stretches while moving.
        if (startRect.left < endRect.left) {
            startLeftFraction = easeIn(offset);
            endLeftFraction = easeOut(offset);
        } else {
            startLeftFraction = easeOut(offset);
            endLeftFraction = easeIn(offset);
        }
        // At offset 0.5 moving right, the left edge is about 29% of the way and the right edge
        // about 71%, so the indicator is widest mid-move. Both curves give 0 at offset 0 and 1 at
        // offset 1, so the indicator rests exactly on a tab at either end.
        indicator.setBounds(com.google.android.material.animation.AnimationUtils.lerp((int)startRect.left, (int)endRect.left, startLeftFraction), indicator.getBounds().top, com.google.android.material.animation.AnimationUtils.lerp((int)startRect.right, (int)endRect.right, endLeftFraction), indicator.getBounds().bottom);
    }

    public static float easeIn(@FloatRange(from = 0.0D, to = 1.0D) float fraction) {
        // Rises slowly at first; 0.5 maps to about 0.293.
        return (float)(1.0D - Math.cos((double)fraction * 3.141592653589793D / 2.0D));
    }

    public static float easeOut(@FloatRange(from = 0.0D, to = 1.0D) float fraction) {
        // Rises quickly at first; 0.5 maps to about 0.707.
        return (float)Math.sin((double)fraction * 3.141592653589793D / 2.0D);
    }
}
