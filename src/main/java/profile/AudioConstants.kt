/*
 * Holds a thirty-second duration limit and four string keys as compile-time constants.
 */
package profile

object AudioConstants {

    const val maxDurationSeconds = 30

    const val tempVoiceKey = "audio_temp_voice"
    const val fastUrlKey = "fast_url"
    const val accessUrlKey = "access_url"
    const val audioTimeKey = "audio_time"
}
