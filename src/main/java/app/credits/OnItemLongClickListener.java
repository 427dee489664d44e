/*
 * Callback for a long press on a list item; returning true consumes the press.
 */
package app.credits;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
