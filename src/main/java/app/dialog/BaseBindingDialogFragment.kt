package app.dialog

import ui.base.BaseDialogFragment

/**
 * Base of the dialogs that inflate their own view binding in onCreateView and drop it in
 * onDestroyView: a [BaseDialogFragment] with the app's common dialog behaviour.
 */
abstract class BaseBindingDialogFragment : BaseDialogFragment()
