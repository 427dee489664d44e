/*
 * Holds a sign-in state: the number of signed days, a member flag and the per-day models.
 */
package app.signin

data class SignInData(
    val signedDays: Int,
    val member: Boolean,
    val list: ArrayList<SignInModel>
)
