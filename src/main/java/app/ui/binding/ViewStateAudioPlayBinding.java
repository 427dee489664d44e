/*
 * Wraps view_state_audio_play with fields for its two children, which bind finds under the layout
 * root. inflate creates the layout without attaching it, optionally adds it to a parent, and then
 * calls bind. Every instance from inflate has therefore passed the same checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of view_state_audio_play: the wave icon (imageView5) and the duration text
 * (textView3). bind throws if either is missing.
 */
public final class ViewStateAudioPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView textView3;

    /**
     * Makes no checks; bind is the path that ensures both views exist before calling it.
     */
    public ViewStateAudioPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView5,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.imageView5 = imageView5;
        this.textView3 = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStateAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStateAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view as the layout root. attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.view_state_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStateAudioPlayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Casting requires the root to be a ConstraintLayout.
            return new ViewStateAudioPlayBinding((ConstraintLayout) rootView, imageView5, textView3);
        }
        // Reached only through a break. id is R.id.imageView5 when the first lookup failed and
        // R.id.textView3 when only the second did, and the message carries that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
