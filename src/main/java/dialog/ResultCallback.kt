package dialog

/**
 * Single-method callback that receives a result as a String.
 */
interface ResultCallback {
    fun onResult(result: String)
}
