package app.roller

import ui.base.BaseDialogFragment

/**
 * Base of the roller (lucky wheel) prize dialogs: a [BaseDialogFragment] whose subclasses inflate
 * their own view binding and size their window in onStart.
 */
abstract class RollerBaseDialog : BaseDialogFragment()
