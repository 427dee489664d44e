/*
 * Shared constants for audio calls; KEY_CALL_INFO is the intent-extra key for call info.
 */
package audiocall

/**
 * Audio call constants
 */
object CallConstants {
    const val ID_SEED = 0L
    const val KEY_INVITE_ID = "invite_id"
    const val KEY_CALL_INFO = "CALL_INFO"
    const val TOKEN_DIGEST = "YOUR_TOKEN_DIGEST"
}
