package app.common2

/**
 * A LiveData value that is to be handled once: [getContentIfNotHandled] (or [consume]) hands the
 * content out the first time and null after that, so an observer that re-subscribes does not act
 * on it again; [content] reads it without handling it.
 */
class ConsumableEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun consume(): T? = getContentIfNotHandled()

    fun content(): T = content
}
