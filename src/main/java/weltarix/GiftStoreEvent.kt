/*
 * Base of the store events that WeltaRixDialog receives through EventBus.
 */
package weltarix

sealed class GiftStoreEvent
