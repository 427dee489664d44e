/*
 * Holds string key constants, named for host permission and teenager time, so every caller uses
 * the same key.
 */
package app.mainpage

object PrefKeys {
    const val HOST_PERMISSION = "host_permission"
    const val TEENAGER_TIME = "teenager_time"
}
