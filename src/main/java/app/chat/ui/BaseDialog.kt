package app.chat.ui

import androidx.fragment.app.DialogFragment

/**
 * Base class of the chat screen's dialogs (such as CallFeeHintDialog): a plain AndroidX
 * DialogFragment. Each dialog inflates its own layout in onCreateView and reads its arguments.
 */
abstract class BaseDialog : DialogFragment()
