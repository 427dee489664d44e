package progress;

import android.animation.Animator;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * Base of the animators that drive an indeterminate progress drawable. The drawable is split into
 * a number of segments; a subclass animates their start/end positions (two values per segment, as
 * fractions of the track) and their colours, and the drawable reads {@link #segmentPositions} and
 * {@link #segmentColors} when it draws.
 *
 * @param <T> the animator type the subclass runs
 */
public abstract class IndeterminateDelegate<T extends Animator> {

  /** The drawable being animated; set by {@link #registerDrawable(Drawable)}. */
  public Drawable drawable;

  /** Start and end fraction of every segment: {@code [start0, end0, start1, end1, ...]}. */
  public final float[] segmentPositions;

  /** Colour of every segment. */
  public final int[] segmentColors;

  protected IndeterminateDelegate(int segmentCount) {
    segmentPositions = new float[segmentCount * 2];
    segmentColors = new int[segmentCount];
  }

  /** Attaches the drawable whose segments this delegate animates. */
  public void registerDrawable(@NonNull Drawable drawable) {
    this.drawable = drawable;
  }

  /**
   * Where {@code playtime} lies inside the window that starts at {@code start} and lasts
   * {@code duration} ms: 0 at its start, 1 at its end, below 0 before and above 1 after it.
   */
  public float getFractionInRange(int playtime, int start, int duration) {
    return (float) (playtime - start) / duration;
  }

  /** Starts the animation from its beginning. */
  public abstract void startAnimation();

  /** Brings the animation back to its initial state, e.g. after the spec changed. */
  public abstract void resetAnimation();

  /** Stops the animation at once. */
  public abstract void cancelAnimation();

  /** Sets the callback told when the animation has ended after {@link #finishAnimation()}. */
  public abstract void setCallback(@NonNull Animatable2Compat.AnimationCallback callback);

  /** Removes the callback set by {@link #setCallback}. */
  public abstract void clearCallback();

  /** Lets the current cycle play out and then ends the animation. */
  public abstract void finishAnimation();
}
