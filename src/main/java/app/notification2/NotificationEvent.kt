/*
 * An open base class for notification events whose toString prints only the class label.
 */
package app.notification2

open class NotificationEvent {
    override fun toString(): String {
        return "NotificationEvent()"
    }
}
