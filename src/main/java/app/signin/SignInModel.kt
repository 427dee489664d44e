/*
 * One sign-in day: its number, its reward amount, and a selected flag that both adapters render as
 * the done icon.
 */
package app.signin

data class SignInModel(
    var day: Int,
    var amount: Int,
    var selected: Boolean = false
)
