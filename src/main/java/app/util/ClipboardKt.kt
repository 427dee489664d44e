/*
 * Copies text to the system clipboard as a plain-text clip with no label, then runs the optional
 * callback.
 */
package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager

fun Activity.copyToClipboard(text: CharSequence, onCopied: (() -> Unit)? = null) {
    val cm = getSystemService(Activity.CLIPBOARD_SERVICE) as? ClipboardManager
    // If the service is missing or is not a ClipboardManager, nothing is copied and onCopied is
    // not called.
    cm?.run {
        setPrimaryClip(ClipData.newPlainText(null, text))
        onCopied?.invoke()
    }
}
