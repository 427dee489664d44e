package app.transition

import androidx.annotation.MainThread
import coil.annotation.ExperimentalCoilApi
import coil.request.ImageResult

@ExperimentalCoilApi
interface Transition {

    /**
     * Launch and suspend until the transition is complete.
     *
     * @param target The target that has been set as the placeholder/result.
     * @param result The result of the request.
     */
    @MainThread
    suspend fun transition(target: TransitionTarget, result: ImageResult)

    companion object {
        // The shared NoneTransition object; @JvmField lets Java read it as a static field.
        @JvmField val NONE: Transition = NoneTransition
    }
}
