/*
 * Turns an inflated greeting_audio_play view into a typed holder of its ConstraintLayout root and
 * its duration text. inflate always inflates unattached and then optionally adds the root to
 * parent, so bind sees the layout root either way. bind does the single lookup and then builds the
 * holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvidor.natives.ivp.R;

/**
 * Holds the views of greeting_audio_play: the root (tapped to play or pause) and the duration text.
 * bind throws if the text is missing.
 */
public final class GreetingAudioPlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView durationText;

    public GreetingAudioPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView durationText) {
        this.rootView = rootView;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreetingAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreetingAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from returning parent instead of the inflated root,
        // while parent still supplies the layout params.
        View root = inflater.inflate(R.layout.greeting_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreetingAudioPlayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // follows.
            return new GreetingAudioPlayBinding((ConstraintLayout) rootView, durationText);
        }
        // Example: if duration_text is absent, id still holds R.id.duration_text, and the message
        // ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
