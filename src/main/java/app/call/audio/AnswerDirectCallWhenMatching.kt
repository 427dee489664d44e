/*
 * Declares an empty class whose only behavior is a fixed string form.
 */
package app.call.audio

class AnswerDirectCallWhenMatching {
    override fun toString(): String = "AnswerDirectCallWhenMatching()"
}
