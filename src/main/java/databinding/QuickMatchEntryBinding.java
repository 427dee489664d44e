/*
 * View binding for quick_match_entry. inflate creates the view tree, and bind looks up four child
 * views by id. bind stores them, together with the root cast to ConstraintLayout, in final fields
 * that callers read directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welvidor.natives.ivp.R;

/**
 * Holds the views of quick_match_entry: the video and audio quick-match answer entries (grouped as
 * answerGroup) and the "matching" entry.
 */
public final class QuickMatchEntryBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * answerGroup is a ConstraintLayout Group, so visibility set on it applies to every view it
     * references.
     */
    @NonNull public final Group answerGroup;
    @NonNull public final TextView hostAlvoRo;
    @NonNull public final TextView hostVideoMatch;
    @NonNull public final TextView matching;

    private QuickMatchEntryBinding(@NonNull ConstraintLayout rootView, @NonNull Group answerGroup,
            @NonNull TextView hostAlvoRo, @NonNull TextView hostVideoMatch, @NonNull TextView matching) {
        this.rootView = rootView;
        this.answerGroup = answerGroup;
        this.hostAlvoRo = hostAlvoRo;
        this.hostVideoMatch = hostVideoMatch;
        this.matching = matching;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickMatchEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickMatchEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the parent only supplies layout params. The
        // view is then added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.quick_match_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuickMatchEntryBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        // The child lookups use findViewById, which also checks the root itself.
        return new QuickMatchEntryBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.answer_group),
                rootView.findViewById(R.id.host_alvo_ro),
                rootView.findViewById(R.id.host_video_match),
                rootView.findViewById(R.id.matching));
    }
}
