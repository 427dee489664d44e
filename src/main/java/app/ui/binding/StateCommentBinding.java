/*
 * Binds fragment_state_comment, whose whole layout is one RecyclerView. The root and recyclerView
 * therefore name the same object, and bind only casts the view instead of searching children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yiqizhumeng.wm.R;

/**
 * Views of fragment_state_comment (StateCommentFragment): the root is the comment list itself.
 */
public final class StateCommentBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Both parameters receive the same view from bind.
     */
    public StateCommentBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StateCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StateCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the RecyclerView itself. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_state_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateCommentBinding bind(@NonNull View rootView) {
        // Guards against a null passed despite the annotation, failing with the parameter name as
        // the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if given any view that is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new StateCommentBinding(recyclerView, recyclerView);
    }
}
