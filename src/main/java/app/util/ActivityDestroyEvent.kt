package app.util

/** Posted on the event bus when an activity is destroyed; activityName is its class name. */
class ActivityDestroyEvent(val activityName: String)
