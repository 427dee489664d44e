/*
 * A top-level key string for the teenager-mode open state.
 */
package app.teenager

const val TEENAGER_OPEN_KEY = "teenager_open"
