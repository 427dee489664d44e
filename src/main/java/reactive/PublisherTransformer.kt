/*
 * Hook that can wrap a Publisher for a given coroutine context. ReactiveFlow loads its
 * implementations through ServiceLoader.
 */
package reactive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import org.reactivestreams.Publisher

@InternalCoroutinesApi
interface PublisherTransformer {

    fun <T> transform(publisher: Publisher<T>, scheduler: CoroutineContext): Publisher<T>

}
