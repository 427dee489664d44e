/*
 * Event type that carries no data; its toString returns a fixed label.
 */
package app.login

class AvailableEvent {

    override fun toString(): String {
        return "ShanYanAvailableEvent()"
    }

}
