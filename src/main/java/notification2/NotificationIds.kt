package notification2

/**
 * Definition of notification IDs.
 */
const val notificationId = 5
