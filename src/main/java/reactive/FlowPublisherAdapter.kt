/*
 * Exposes a Flow to Reactive Streams subscribers by giving each subscriber its own
 * FlowSubscription, which collects the flow as that subscriber requests items.
 */
package reactive

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.FlowSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * [Publisher] adapter for [Flow].
 */
@OptIn(InternalCoroutinesApi::class)
public class FlowPublisherAdapter<T : Any>(private val flow: Flow<T>) : Publisher<T> {
    public override fun subscribe(subscriber: Subscriber<in T>?) {
        // A null subscriber fails here with NullPointerException, before any subscription is
        // created.
        subscriber!!
        subscriber.onSubscribe(FlowSubscription(flow, subscriber, Dispatchers.Unconfined))
    }
}
