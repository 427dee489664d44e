package app.transition

import coil.annotation.ExperimentalCoilApi
import f9.e_2
import f9.h_2
import f9.l_2

@ExperimentalCoilApi
internal object NoneTransition : Transition {

    override suspend fun transition(target: TransitionTarget, result: h_2) {
        // A result that is neither l_2 nor e_2 leaves the target untouched.
        when (result) {
            is l_2 -> target.a(result.a())
            is e_2 -> target.d(result.a())
        }
    }

    override fun toString(): String = "coil.transition.NoneTransition"
}
