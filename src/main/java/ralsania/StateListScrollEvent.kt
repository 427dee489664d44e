/*
 * A marker class with no fields; toString returns a fixed label.
 */
package ralsania

class StateListScrollEvent {
    override fun toString(): String {
        return "OnStateListScrollEvent"
    }
}
