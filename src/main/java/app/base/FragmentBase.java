package app.base;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Root of the app's fragments: an AndroidX Fragment with RxLifecycle support, so subclasses can
 * bind their streams to the fragment lifecycle (`bindUntilEvent(FragmentEvent.DESTROY_VIEW)`, as
 * AudienceFragment and ExchangeConchFragment do). The app's shared fragment behaviour (layout
 * inflation, loading view, EventBus registration, init hooks) is in ui.base.BaseFragment, which
 * extends this class.
 */
public abstract class FragmentBase extends RxFragment {
}
