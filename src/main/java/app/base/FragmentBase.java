package app.base;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: a plain AndroidX Fragment. The app's shared fragment behaviour
 * (layout inflation, loading view, EventBus registration, init hooks) is in ui.base.BaseFragment,
 * which extends this class.
 */
public abstract class FragmentBase extends Fragment {
}
