package callback

/**
 * Told when the app update dialog (AppUpdateDialogFragment) has been dismissed.
 */
fun interface UpdateDialogListener {
    fun onDismiss()
}
