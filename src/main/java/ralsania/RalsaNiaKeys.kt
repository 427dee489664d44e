/*
 * Holds four compile-time string keys, each with a distinct value.
 */
package ralsania

object RalsaNiaKeys {
    const val stateListKey: String = "state_list"
    const val stateItemKey: String = "state_item"
    const val stateIdKey: String = "state_id"
    const val updatedStateKey: String = "updated_state"
}
