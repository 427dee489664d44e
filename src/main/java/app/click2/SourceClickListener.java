/*
 * Adapts Android view clicks to one shared callback, passing the source id fixed at construction
 * along with the clicked view, so a single ClickCallback can tell several views apart.
 */
package app.click2;

import android.view.View;

public final class SourceClickListener implements View.OnClickListener {

    public final ClickCallback listener;
    public final int sourceId;

    public SourceClickListener(final ClickCallback listener, final int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(final View v) {
        this.listener._internalCallbackOnClick(this.sourceId, v);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View v);
    }

}
