package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Root of the app's dialog fragments: a plain AndroidX DialogFragment. The app's shared dialog
 * behaviour (window style, loading view, EventBus registration) is in ui.base.BaseDialogFragment,
 * which extends this class.
 */
public abstract class DialogFragmentBase extends DialogFragment {
}
