/*
 * Callback for building a list item's context menu, with the item's position added.
 */
package app.credits;

import android.view.ContextMenu;
import android.view.View;

public interface OnItemContextMenuListener {
    void onCreateContextMenu2(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo, int position);
}
