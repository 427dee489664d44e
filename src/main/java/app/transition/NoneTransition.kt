package app.transition

import coil.annotation.ExperimentalCoilApi
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

@ExperimentalCoilApi
internal object NoneTransition : Transition {

    override suspend fun transition(target: TransitionTarget, result: ImageResult) {
        // A result that is neither SuccessResult nor ErrorResult leaves the target untouched.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
