/*
 * Inflates or binds layout_audio_insufficient and exposes its ConstraintLayout root, a close
 * ImageView and two TextViews, one of them named as a recharge button. Both inflate overloads hand
 * the inflated root to bind. bind looks up close_button, countdown_text and recharge_button in
 * that order. It returns a binding only when all three exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvidor.natives.ivp.R;

/**
 * Views of layout_audio_insufficient, the low-balance bar of the audio call screens: countdown text, recharge and close buttons.
 */
public final class LayoutAudioInsufficientBinding implements ViewBinding {
    /**
     * Public, and also returned by getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView countdownText;

    @NonNull
    public final android.widget.TextView rechargeButton;

    /**
     * Public, so callers may assemble a binding from their own views; no null checks are made
     * here.
     */
    public LayoutAudioInsufficientBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.TextView countdownText, @NonNull android.widget.TextView rechargeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.countdownText = countdownText;
        this.rechargeButton = rechargeButton;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAudioInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout params in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAudioInsufficientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root; the parent,
        // when present, supplies layout params.
        View root = inflater.inflate(R.layout.layout_audio_insufficient, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAudioInsufficientBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return, leaving id on the view that was not found.
        missingId: {
            id = R.id.close_button;
            android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            android.widget.TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.recharge_button;
            // Looked up as a TextView, so the recharge control must be a TextView or a subclass in
            // the layout; any other type throws ClassCastException at this assignment.
            android.widget.TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new LayoutAudioInsufficientBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, closeButton, countdownText, rechargeButton);
        }
        // For example, a missing countdown_text is reported by its full id/countdown_text resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
