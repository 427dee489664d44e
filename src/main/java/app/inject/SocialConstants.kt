/*
 * Holds one shared constant, pageSize, which is set to 20.
 */
package app.inject

object SocialConstants {

    const val pageSize = 20
}
