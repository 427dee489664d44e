/*
 * Key under which GreetingViewModel2 reads the greeting response from its SavedStateHandle.
 */
package app.greeting

const val KEY_GREETING_INFO = "greeting"
