package app.notification.group;

/**
 * The group a {@link app.notification.NotificationChannelOptions} is put in (setGroup).
 */
public class NotificationGroup {
}
