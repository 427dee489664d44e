@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import java.io.Closeable
import kotlin.internal.apiVersionIsAtLeast

/**
 * Executes the given [block] function on this resource and then closes it down correctly whether an exception
 * is thrown or not. In case if the original exception thrown from [block] function is not null and an exception thrown from [close]
 * function is also not null, then the latter exception is added to suppressed exceptions of the original one.
 *
 * @param block a function to process this [Closeable] resource.
 * @return the result of [block] function invoked on this resource.
 */
@kotlin.internal.InlineOnly
public inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        // Returning inside try still runs finally, so the resource is closed before the result
        // reaches the caller.
        return block(this)
    } catch (e: Throwable) {
        // Records the block's failure so finally can tell an exceptional exit from a normal one.
        // The exception is rethrown unchanged.
        exception = e
        throw e
    } finally {
        when {
            // From API 1.1 on, every case goes to closeFinally, which keeps a close failure as
            // suppressed. The branches below run only on older API versions.
            apiVersionIsAtLeast(1, 1, 0) -> this.closeFinally(exception)
            this == null -> {}
            exception == null -> close()
            else ->
                try {
                    close()
                } catch (closeException: Throwable) {
                    // the original exception is rethrown; a failure while closing is ignored
                }
        }
    }
}

/**
 * Closes this [Closeable], suppressing possible exception or error thrown by [close] function when
 * it's being closed due to some other [cause] exception occurred.
 *
 * The suppressed exception is added to the list of suppressed (see [Throwable.addSuppressed])
 * exceptions of [cause].
 *
 * @param cause the original exception occurred, `null` if none.
 */
@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    // A null resource has nothing to close.
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The close failure is attached to cause, which stays the exception that propagates.
            cause.addSuppressed(closeException)
        }
}
