/*
 * ViewHolder that caches child views by id in a SparseArray so repeated binds skip findViewById;
 * the typed finders go through that cache and cast the result.
 */
package app.credits;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    // Looks up a child view once and caches it by id
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(@IdRes int viewId) {
        T v = (T) views.get(viewId);
        if (v == null) {
            // A missing id stores null, so the lookup runs again on the next call.
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return v;
    }

    public Button findButton(@IdRes int viewId) {
        // Throws ClassCastException if the id names a view of another type.
        return (Button) findView(viewId);
    }

    public ImageView findImageView(@IdRes int viewId) {
        return (ImageView) findView(viewId);
    }

    public TextView findTextView(@IdRes int viewId) {
        return (TextView) findView(viewId);
    }

    public View getView(@IdRes int viewId) {
        return findView(viewId);
    }
}
