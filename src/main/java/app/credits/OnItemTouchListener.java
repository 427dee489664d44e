/*
 * Callback receiving each touch event on a list item together with its position.
 */
package app.credits;

import android.view.MotionEvent;
import android.view.View;

public interface OnItemTouchListener {
    void onItemTouch(View view, MotionEvent event, int position);
}
