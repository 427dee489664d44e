package app.util

import android.app.Activity
import android.content.Intent

/**
 * The stack of the app's open screens. Base activities add themselves in onCreate and remove
 * themselves in onDestroy; the rest of the app asks it which screens are open (by class name) and
 * closes screens through it. Used on the main thread.
 */
class ActivityChecker private constructor() {

    /** Open activities, oldest first; the last one is on top. */
    private val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        if (!activities.contains(activity)) {
            activities.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun register(activity: Activity) = addActivity(activity)

    fun unregister(activity: Activity) = removeActivity(activity)

    /** The top screen, or null when none is open. */
    fun currentActivity(): Activity? = activities.lastOrNull()

    /** True when a screen of that fully qualified class name is open, anywhere in the stack. */
    fun hasActivity(className: String): Boolean =
        activities.any { it.javaClass.name == className }

    fun isActivityExist(className: String): Boolean = hasActivity(className)

    fun isActivityStarted(className: String): Boolean = hasActivity(className)

    /**
     * Closes every screen above the topmost one of that class name, so it is on top again. With no
     * such screen open nothing is closed.
     */
    fun finishToActivity(className: String) {
        val index = activities.indexOfLast { it.javaClass.name == className }
        if (index < 0) return
        activities.subList(index + 1, activities.size).toList().forEach { finish(it) }
    }

    /**
     * Brings the screen of that class name to the top, closing the screens above it, and starts it
     * when it is not open.
     */
    fun navigateTo(className: String) {
        val context = currentActivity() ?: AccountUtils.getApp()
        val intent = Intent().setClassName(context, className)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    /** Recreates every open screen, so each one reads the app's state again. */
    fun refresh() {
        activities.toList().forEach { activity ->
            if (!activity.isFinishing) {
                activity.recreate()
            }
        }
    }

    fun finishAllActivities() {
        activities.toList().forEach { finish(it) }
    }

    /** Leaves the app by closing all of its screens. */
    fun exitApp() {
        finishAllActivities()
    }

    /** Closes every screen that is not of the given class. */
    fun finishActivitiesExcept(keep: Class<*>) {
        activities.filter { it.javaClass != keep }.forEach { finish(it) }
    }

    private fun finish(activity: Activity) {
        activities.remove(activity)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    companion object {
        private val instance = ActivityChecker()

        @JvmStatic
        fun getInstance(): ActivityChecker = instance
    }
}
