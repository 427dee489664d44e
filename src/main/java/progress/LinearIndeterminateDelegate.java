/*
 * Drives the two-line indeterminate linear progress animation. One repeating ObjectAnimator moves
 * a fraction from 0 to 1 per 1800 ms cycle, and the ANIMATION_FRACTION property sends each value
 * to setFraction, which turns it into playtime, recomputes the four segment positions, applies any
 * pending color change and invalidates the drawable. Each repeat advances the color index.
 * finishAnimation uses the animator, which only ensureAnimator creates, so startAnimation must
 * come first.
 */
package progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.material.R;
import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.Arrays;

/** Implementation for indeterminate {@link LinearProgressIndicator}, which displays 2 lines. */
public final class LinearIndeterminateDelegate extends IndeterminateDelegate<ObjectAnimator> {

  /**
   * Cycle length in milliseconds; setFraction scales the 0 to 1 fraction by it, so fraction 0.5
   * gives playtime 900.
   */
  public static final int ANIMATION_DURATION = 1800;

  /**
   * Index i here and in LINE_START_OFFSETS pairs with interpolators[i]; each start plus duration
   * stays within the cycle, for example 1267 + 533 = 1800 and 0 + 750 = 750.
   */
  public static final int[] LINE_DURATIONS = {533, 567, 850, 750};
  public static final int[] LINE_START_OFFSETS = {1267, 1000, 333, 0};

  public ObjectAnimator animator;
  public final Interpolator[] interpolators;

  public final BaseProgressIndicatorSpec spec;

  /**
   * resetColors sets this to 0 and each repeat advances it modulo the number of indicator colors,
   * so with three colors it runs 0, 1, 2, 0.
   */
  public int currentColorIndex = 0;

  public boolean endRequested;

  /**
   * Raised on each repeat and cleared by updateColorsIfNeeded, so a color change lands on the
   * first frame after the repeat.
   */
  public boolean colorsDirty;

  public androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback endCallback = null;

  public LinearIndeterminateDelegate(@NonNull Context context, @NonNull LinearProgressIndicatorSpec spec) {
    super(2);
    this.spec = spec;
    interpolators =
        new Interpolator[] {
          androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_head_interpolator),
          androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line1_tail_interpolator),
          androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_head_interpolator),
          androidx.vectordrawable.graphics.drawable.AnimationUtilsCompat.loadInterpolator(context, R.animator.linear_indeterminate_line2_tail_interpolator)
        };
  }

  @Override
  public void startAnimation() {
    ensureAnimator();
    // Colors go back to the first entry before start so the first cycle begins with the first
    // color rather than one left from an earlier run.
    resetColors();
    animator.start();
  }

  @Override
  public void resetAnimation() {
    resetColors();
  }

  @Override
  public void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
    }
  }

  @Override
  public void setCallback(@NonNull androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback callback) {
    endCallback = callback;
  }

  @Override
  public void clearCallback() {
    endCallback = null;
  }

  @Override
  public void finishAnimation() {
    if (drawable.isVisible()) {
      endRequested = true;
      // Repeat count 0 lets the running cycle finish instead of cutting it off; the end listener
      // then restores INFINITE for the next start.
      animator.setRepeatCount(0);
    } else {
      cancelAnimation();
    }
  }

  public final void ensureAnimator() {
    if (animator == null) {
      animator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0f, 1f);
      animator.setDuration(ANIMATION_DURATION);
      // A null interpolator makes the animator linear, so the fraction grows evenly with time and
      // the shape comes only from the four segment interpolators.
      animator.setInterpolator(null);
      animator.setRepeatCount(ObjectAnimator.INFINITE);
      animator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              if (endRequested) {
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                endCallback.onAnimationEnd(drawable);
                endRequested = false;
              }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
              super.onAnimationRepeat(animation);
              // Set to true so that the next frame will pick up the new colors.
              currentColorIndex = (currentColorIndex + 1) % spec.indicatorColors.length;
              colorsDirty = true;
            }
          });
    }
  }

  public final void updateColorsIfNeeded() {
    if (colorsDirty) {
      // Both lines get the same color, composited with the drawable's current alpha.
      Arrays.fill(segmentColors, com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[currentColorIndex], drawable.getAlpha()));
      colorsDirty = false;
    }
  }

  @VisibleForTesting
  public void resetColors() {
    currentColorIndex = 0;
    int color = com.google.android.material.color.MaterialColors.compositeARGBWithAlpha(spec.indicatorColors[0], drawable.getAlpha());
    segmentColors[0] = color;
    segmentColors[1] = color;
  }

  @VisibleForTesting
  public void setFraction(float fraction) {
    this.fraction = fraction;
    // Truncates to whole milliseconds: fraction 0.3 gives 540, fraction 1 gives 1800.
    int playtime = (int) (fraction * ANIMATION_DURATION);
    updateSegments(playtime);
    updateColorsIfNeeded();
    drawable.invalidateSelf();
  }

  public float fraction;

  public final void updateSegments(int playtime) {
    for (int i = 0; i < 4; i++) {
      float rawValue = getFractionInRange(playtime, LINE_START_OFFSETS[i], LINE_DURATIONS[i]);
      float interpolated = interpolators[i].getInterpolation(rawValue);
      // Clamped to 0..1 because an interpolator may return values outside that range.
      segmentPositions[i] = Math.max(0, Math.min(1, interpolated));
    }
  }

  public final float getFraction() {
    return fraction;
  }

  public static final Property<LinearIndeterminateDelegate, Float> ANIMATION_FRACTION =
      new Property<LinearIndeterminateDelegate, Float>(Float.class, "animationFraction") {
        @Override
        public Float get(LinearIndeterminateDelegate object) {
          return object.getFraction();
        }

        @Override
        public void set(LinearIndeterminateDelegate object, Float value) {
          object.setFraction(value);
        }
      };
}
