/*
 * Converts between Publisher and Flow, and passes publishers through every PublisherTransformer
 * registered with ServiceLoader.
 */
package reactive

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow as publisherAsFlow
import org.reactivestreams.Publisher

/**
 * Loaded once at initialization; if none are registered the array is empty and applyTransformers
 * returns the publisher unchanged.
 */
@InternalCoroutinesApi
internal val transformers: Array<PublisherTransformer> =
    ServiceLoader.load(PublisherTransformer::class.java, PublisherTransformer::class.java.classLoader)
        .iterator()
        .asSequence()
        .toList()
        .toTypedArray()

@InternalCoroutinesApi
fun <T> Publisher<T>.applyTransformers(scheduler: CoroutineContext): Publisher<T> {
    var producer = this
    // Each transformer wraps the previous result, so with A then B the outcome is B(A(this)).
    for (transformer in transformers) {
        producer = transformer.transform(producer, scheduler)
    }
    return producer
}

/**
 * This calls the renamed kotlinx import; without the alias the call would resolve to this function
 * and recurse.
 */
public fun <T : Any> Publisher<T>.asFlow(): Flow<T> = publisherAsFlow()

public fun <T : Any> Flow<T>.asPublisher(): Publisher<T> = FlowPublisherAdapter(this)
