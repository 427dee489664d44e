package ui

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * Root of the app's activities: an AppCompat activity with RxLifecycle support, so subclasses can
 * bind their streams to the activity lifecycle (`bindUntilEvent(ActivityEvent.DESTROY)`).
 */
abstract class CoreActivity : RxAppCompatActivity()
