/*
 * Holds the single string constant "member" under MEMBER_KEY.
 */
package app.member

object MemberConstants {
    const val MEMBER_KEY = "member"
}
